/*
 * Reads a remind type from the nested maps 651 then 675, key -32759, and stores it in the
 * manager's mRemindConfigCache under the id.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Stores the remind type read from the group reply for a type 5 id.
 */
class GroupRemindConfigCallback extends EngineCallback{

    final BitmapManager manager;
    final long id;

    GroupRemindConfigCallback(BitmapManager manager, long id) {
        // No ui flag is passed here, unlike the name callbacks, and nothing is marked as
        // downloading.
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        // Any missing level leaves the cache empty, so getRemindConfig asks again.
        if (data != null){
            CytanixMap cytanixMap = data.getCytanixMap(651);
            if(cytanixMap != null){
                CytanixMap cytanixMap1 = cytanixMap.getCytanixMap(675);
                if(cytanixMap1 != null){
                    // The cast narrows the long to int, keeping its low 32 bits.
                    int type = (int)cytanixMap1.getLong(-32759);
                    manager.mRemindConfigCache.put(id, type);
                }
            }
        }
    }

}
