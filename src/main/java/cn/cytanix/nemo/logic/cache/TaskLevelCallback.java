/*
 * Handles the reply to the role request sent by TaskLevelGroupCallback, turning its struct into a
 * map and caching the level under the owner's id in the owner's BitmapManager.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.WalletReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Second step of the level lookup; stores the level under the id kept by the first step.
 */
class TaskLevelCallback extends EngineCallback{

    final TaskLevelGroupCallback owner;

    TaskLevelCallback(TaskLevelGroupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (result != 0 || data == null) {
            return;
        }
        // Converts the raw bytes under 738 into a map first; if WalletReply cannot read them,
        // getCytanixMap returns null and nothing is cached.
        data.addStructMap(738, WalletReply.class);
        CytanixMap cytanixMap = data.getCytanixMap(738);
        if(cytanixMap != null){
            // getLong gives 0 for a missing tag, so a reply without 707 caches level 0.
            int level = (int) cytanixMap.getLong(707);
            // Written only on success; otherwise the cache stays empty and getTaskLevel asks
            // again.
            owner.manager.mTaskLevelCache.put(owner.id, level);
        }
    }

}
