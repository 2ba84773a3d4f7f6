/*
 * Appends study-list results to the activity's list and refreshes its adapter, reading a different
 * field of the reply depending on activity.type; success with null data does nothing.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class StudyListCallback extends EngineCallback{

	final CircleWorkStudyListActivity activity;
	
	StudyListCallback(CircleWorkStudyListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 0:
		case 65637:
			if (data != null) {
				ArrayList<CytanixMap> temp = null;
				// Type 2 replies carry bare codes under key 48, which are deduplicated in
				// first-seen order into maps keyed 661; e.g. [5, 7, 5] yields two rows, 5 then 7.
				if (activity.type == 2) {
					ArrayList<Long> arrayList = data.getList_Long(48);
					if (arrayList == null || arrayList.size() == 0) {
						break;
					}
					temp = new ArrayList<CytanixMap>();
					for (int i = 0; i < arrayList.size(); i++) {
						boolean contain = true;
						for(int j = 0; j < temp.size(); j++){
							if (arrayList.get(i) == temp.get(j).getLong(661)) {
								contain = false;
								break;
							}
						}
						if (contain) {
							CytanixMap itemData = new CytanixMap();
							itemData.put(661, arrayList.get(i).longValue());
							temp.add(itemData);
						}
					}
					arrayList.clear();
				} else {
					temp = data.getList_CytanixMap(651);
					// An empty or missing list leaves activity.list unchanged and skips the
					// refresh.
					if(temp == null || temp.size() == 0){
						break;
					}
				}
				// Results are appended rather than replacing the list, so repeated replies add up
				// rows.
				activity.list.addAll(temp);
				temp.clear();
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 522:
			activity.toast("该内容不存在！");
			break;
		default:
			activity.toast("获取数据失败！");
			break;
		}
	}
}
