/*
 * Completes one work company icon download. Accepted results store the bytes from tag 264, or
 * null, under the key, and the key's pending-task entry is always dropped.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Same handling as UserIconCallback, for the work company icon.
 */
class WorkCompanyIconCallback extends EngineCallback{

    final BitmapManager manager;
    final String key;

    /**
     * ui goes unchanged to EngineCallback.
     */
    WorkCompanyIconCallback(BitmapManager manager, boolean ui, String key) {
        super(ui);


        this.manager = manager;
        this.key = key;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        // Other results store nothing, so the cached bitmap stays as it was.
        if (result == 0 || result == 65637) {
            if (data != null) {
                // A reply missing tag 264 stores null too, the same as a null reply.
                this.manager.putBitmap(this.key, data.getByteArray(264));
            } else {
                this.manager.putBitmap(this.key, (byte[]) null);
            }
        }
        // Always removed, so a failure does not block future requests.
        this.manager.mBitmapTaskList.remove(this.key);
    }

}
