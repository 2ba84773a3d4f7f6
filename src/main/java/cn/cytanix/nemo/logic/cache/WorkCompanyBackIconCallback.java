/*
 * For accepted results stores the downloaded bytes, or null, under the key, then drops the key's
 * pending-task entry.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Receives the result of loading one entity icon and stores it in the manager under the key it was
 * created with.
 */
class WorkCompanyBackIconCallback extends EngineCallback {

	final String key;
	final BitmapManager manager;
	
	/**
	 * forceUiThread is passed straight to EngineCallback.
	 */
	WorkCompanyBackIconCallback (BitmapManager manager, boolean forceUiThread, String key) {
		super(forceUiThread);
		this.manager = manager;
		this.key = key;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		// only these result codes store the icon (possibly null)
		if (resultCode == 0 || resultCode == 65637) {
			if (resultMap != null) {
				// The image is read from tag -32761, not 264 as in the other icon callbacks; a
				// reply lacking it stores null.
				manager.putBitmap(key, resultMap.getByteArray(-32761));
			} else {
				manager.putBitmap(key, (byte[])null);
			}
		}
		// Runs for every result code, so the pending task for this key is cleared even when
		// nothing was stored.
		manager.mBitmapTaskList.remove(key);
	}
}
