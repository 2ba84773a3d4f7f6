/*
 * Queue worker for EntityLocationLoader: doInWork caches the entities and rebuilds the entity list
 * for a list request, and doInUI passes the loader's entities to its listener.
 */
package com.cytanix.app.cupboard;

import android.os.Bundle;

import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class SyncWorkThread extends EasyQueueThread {
	
	final EntityLocationLoader host;
	
	SyncWorkThread(EntityLocationLoader loader) {
		super();
		host = loader;
	}
	
	@Override
	protected void doInUI(Object result) {
		// Any result other than the Integer 0 is ignored.
		if(result instanceof Integer) {
			switch((Integer)result) {
			case 0:
				host.listener.onLoaded(host.entities);
				break;
			}
		}
	}
	
	@Override
	protected Object doInWork(int whatLarge, int whatSmall, int workState,
			Object obj, Bundle bundle) {
		// Other request codes, and objects that are not lists, return null, so the listener is not
		// called.
		switch(whatSmall) {
		case 0:
			if(obj instanceof ArrayList<?>) {
				host.cacheEntities((ArrayList<CytanixMap>) obj);
				host.rebuildEntityList();
				return 0;
			}
			break;
		}
		return null;
	}
	
}
