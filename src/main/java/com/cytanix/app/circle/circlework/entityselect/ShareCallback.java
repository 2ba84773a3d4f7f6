/*
 * Reads a record-list reply for the share screen. If the first record's entity info holds a
 * non-zero state, it tells the activity to set up its study views.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ShareCallback extends EngineCallback {

	final WorkUrlShareActivity activity;

	ShareCallback(WorkUrlShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap datas) {
		switch (code) {
		case 0:
		// Code 65637 takes the same path as success.
		case 65637:
			if (null != datas) {
				ArrayList<CytanixMap> recordList = datas.getList_CytanixMap(688);
				if (null != recordList && !recordList.isEmpty()) {
					// Only the first record is read. An empty list is skipped.
					CytanixMap entityinfo = recordList.get(0).getCytanixMap(739);
					if (entityinfo != null) {
						int state = (int) entityinfo.getLong(2564);
						if (state != 0) {
							activity.initStudyViews();
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
