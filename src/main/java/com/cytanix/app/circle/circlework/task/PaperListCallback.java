/*
 * Handles the paper list reply. On code 0 or 65637 with a result, it replaces the activity's
 * papers with list key 688 and redraws the adapter if that list is not null; other codes leave the
 * list unchanged.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PaperListCallback extends EngineCallback {

	final TaskPaperActivity activity;
	
	PaperListCallback(TaskPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (code == 0 || code == 65637) {
			if (result != null) {
				activity.papers = result.getList_CytanixMap(688);
				if (activity.papers != null) {
					activity.paperAdapter.refresh();
				}
			}
		}
	}

}
