/*
 * Handles the reply to the department list request for CircleWorkSelectDepartmentActivity. On
 * success it appends sub-department entries (key 667) and then member entries (key 661) to the
 * activity's paged list, each batch while its own matcher is set. It then publishes the paged list
 * into items and refreshes the adapter. On failure it shows a toast unless the code is 0x20A and
 * ends the pull refresh.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

import java.util.ArrayList;

class DepartmentListCallback extends EngineCallback {

	final CircleWorkSelectDepartmentActivity activity;
	
	DepartmentListCallback(CircleWorkSelectDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int result, CytanixMap dataMap) {
		// Both codes count as success; a success with a null map changes nothing.
		if (result == 0 || result == 65637) {
			if (dataMap != null) {
				/** 获取子级部门信息 */
				activity.pagedList.setMatcher(new DepartmentIdMatcher(this));
				ArrayList<CytanixMap> aList = dataMap.getList_CytanixMap(667);
				if (aList != null) {
					for (int i = 0; i < aList.size(); i++) {
						CytanixMap itemMap = aList.get(i);
						DetailInfo info = new DetailInfo();
						// Null entries are skipped; the other departments use the brief parse.
						if (itemMap == null) {
							continue;
						}
						activity.pagedList.add(info.parseBrief(itemMap));
					
					}
				}
				/** 获取联系人列表 */
				activity.pagedList.setMatcher(new MemberIdMatcher(this));
				ArrayList<CytanixMap> cytanixList = dataMap.getList_CytanixMap(661);
				// 有部门或人员时隐藏空提示
				if ((aList != null && aList.size() > 0) || (cytanixList != null && cytanixList.size() > 0)) {
					activity.emptyView.setVisibility(View.GONE);
				}
				
				if (cytanixList == null || cytanixList.size() == 0) {
					// With no members, departments alone are published (copyTo clears items itself).
					activity.pagedList.copyTo(activity.items);
					activity.adapter.notifyDataSetChanged();
					if (activity.pullRefresh != null) activity.pullRefresh.onRefreshComplete();
					return;			// 如果列表为空，则直接返回
				}
				for (int i = 0; i < cytanixList.size(); i++) {
					CytanixMap itemMap = cytanixList.get(i);
					DetailInfo info = new DetailInfo();
					// Members use the full parse, unlike departments.
					activity.pagedList.add(info.parse(itemMap));
				}
				// Clearing first makes items mirror the paged list exactly.
				activity.items.clear();
				activity.pagedList.copyTo(activity.items);
				activity.adapter.notifyDataSetChanged();
				if (activity.pullRefresh != null) {
					activity.pullRefresh.onRefreshComplete();
				}
			}
		} else {
			// Failures other than 0x20A get a toast that carries the result code.
			if (result != 0x20A) {
				activity.toast("获取部门列表失败", result);
			}
			if (activity.pullRefresh != null) {
				activity.pullRefresh.onRefreshComplete();
			}
		}
	}
}
