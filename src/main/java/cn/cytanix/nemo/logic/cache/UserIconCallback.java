/*
 * Completes one user icon download: for accepted results it stores the bytes, or null, in the
 * manager, and it always clears the key's pending-task entry.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Stores a user icon; results 0 and 65637 both count as an answer.
 */
class UserIconCallback extends EngineCallback{

    final BitmapManager manager;
    final String key;

    /**
     * ui is passed unchanged to EngineCallback.
     */
    UserIconCallback(BitmapManager manager, boolean ui, String key) {
        super(ui);


        this.manager = manager;
        this.key = key;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (result == 0 || result == 65637) {
            if (data != null) {
                // A reply without a byte entry under 264 also stores null.
                this.manager.putBitmap(this.key, data.getByteArray(264));
            } else {
                // A null answer is still stored for the key.
                this.manager.putBitmap(this.key, (byte[]) null);
            }
        }
        // Removed on every result so the key can be requested again.
        this.manager.mBitmapTaskList.remove(this.key);
    }

}
