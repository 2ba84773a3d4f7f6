/*
 * On status 0, turns each map in list 2577 into a DepartmentItem, appends it to
 * activity.departments, and hands the whole list to the adapter, which copies it. Any other status
 * leaves both the list and the adapter unchanged.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class DepartmentLoadCallback extends EngineCallback {

	final DepartmentSelectActivity activity;
	
	DepartmentLoadCallback(DepartmentSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap data) {
		if (0 == statusWord) {
			ArrayList<CytanixMap> maps = data.getList_CytanixMap(2577);
			int size = maps.size();
			for (int i = 0; i < size; i++) {
				CytanixMap map = maps.get(i);
				DepartmentItem item = new DepartmentItem();
				item.code = map.getLong(48);
				item.name = map.getString(256);
				// The long level is narrowed to int, which keeps only its low 32 bits.
				item.level = (int) map.getLong(15);
				activity.departments.add(item);
			}
			activity.adapter.setItems(activity.departments);
		}
	}

}
