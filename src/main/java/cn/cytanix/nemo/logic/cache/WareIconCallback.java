/*
 * Completes one ware icon download, storing its bytes under the key and clearing the key's
 * pending-task entry whatever the outcome.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Stores image bytes from key 264 under the key.
 */
class WareIconCallback extends EngineCallback {
	final BitmapManager owner;
	final String key;
	
	WareIconCallback(BitmapManager owner, boolean async, String key) {
		super(async);
		this.owner = owner;
		this.key = key;
	} 
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap dataMap) {
		// Result 0 and 65637 both count as success. The task is always removed afterwards, even on
		// failure, so a later request can retry.
		if ((resultCode == 0 || resultCode == 65637) && dataMap != null && dataMap != null) {
			byte[] bytes = dataMap.getByteArray(264);
			// Unlike the user icon callback, a missing byte entry stores nothing, so this call
			// leaves the manager's entry for the key untouched.
			if (bytes != null) {
				owner.putBitmap(key, bytes);
			}
		}
		owner.mBitmapTaskList.remove(key);
	}
	
}
