/*
 * Reads the remind state at key 645 of the nested map under key 1536 and stores it in the owner's
 * remind cache.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindConfigCallback extends EngineCallback {
	
	final BitmapManager owner;
	final long key;
	
	RemindConfigCallback(BitmapManager owner, long key) {
		this.owner = owner;
		this.key = key;
	} 

	@Override
	public void callbackProcess(int resultCode, CytanixMap dataMap) {
		if (dataMap != null) {
			CytanixMap profileMap = dataMap.getCytanixMap(1536);
			if (profileMap != null) {
				int remindState = (int) profileMap.getLong(645);
				// The cache key is the one given at construction, not any id from the reply, so
				// each request needs its own callback instance.
				owner.mRemindConfigCache.put(key, remindState);
			}
		}
	}
	
}
