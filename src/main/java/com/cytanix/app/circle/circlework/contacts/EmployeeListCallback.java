/*
 * Handles the reply to the employee list request for CircleWorkEmployeeFragment. It completes the
 * pull refresh first, whatever the outcome. On success it parses each entry under key 661 into a
 * DetailInfo, appends it to the fragment's paged list and copies that list into the items shown by
 * the adapter. A missing or empty list brings up a toast, and other codes bring up a failure toast
 * with the code.
 */
package com.cytanix.app.circle.circlework.contacts;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

import java.util.ArrayList;

class EmployeeListCallback extends EngineCallback {
	
	final CircleWorkEmployeeFragment fragment;

	EmployeeListCallback(CircleWorkEmployeeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int result, CytanixMap dataMap) {
		if (fragment.pullRefresh != null) {
			fragment.pullRefresh.onRefreshComplete();
		}
		// Both 0 and 65637 count as success. A null map is reported as empty for either.
		if (result == 0 || result == 65637) {
			if (dataMap == null) {
				ToastUtil.toast("获取团队列表为空");
				return;
			}
			
			ArrayList<CytanixMap> aList = dataMap.getList_CytanixMap(661);
			// The adapter is notified, but items keep their earlier contents.
			if (aList == null || aList.size() == 0) {
				ToastUtil.toast("获取团队列表为空");
				fragment.adapter.notifyDataSetChanged();
				return;
			}
			for (int i = 0; i < aList.size(); i++) {
				CytanixMap itemMap = aList.get(i);
				DetailInfo info = new DetailInfo();
				fragment.pagedList.add(info.parse(itemMap));
			}
			// Clearing first makes items mirror the paged list exactly.
			fragment.items.clear();
			fragment.pagedList.copyTo(fragment.items);
			fragment.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.toast("获取团队列表失败", result);
		}
	}
}
