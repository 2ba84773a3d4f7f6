/*
 * Queue worker for FishRecordManager: doInWork fills names and sorts the records for a list
 * request, and doInUI passes records to the listener.
 */
package com.cytanix.app.cupboard;

import android.os.Bundle;

import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RecordWorkThread extends EasyQueueThread {
	
	final FishRecordManager host;
	
	RecordWorkThread(FishRecordManager loader) {
		super();
		host = loader;
	}
	
	@Override
	protected void doInUI(Object result) {
		// Any result other than the Integer 0 is ignored.
		if(result instanceof Integer) {
			switch((Integer)result) {
			case 0:
				host.listener.onLoaded(host.records);
				break;
			}
		}
	}
	
	@Override
	protected Object doInWork(int whatLarge, int whatSmall, int workState,
			Object obj, Bundle bundle) {
		// Other request codes, and objects that are not lists, return null, so no listener call
		// follows.
		switch (whatSmall) {
		case 0:
			if(obj instanceof ArrayList<?>) {
				host.fillFishNames((ArrayList<CytanixMap>) obj);
				host.refreshSorted();
				return 0;
			}
			break;
		}
		return null;
	}
	
}
