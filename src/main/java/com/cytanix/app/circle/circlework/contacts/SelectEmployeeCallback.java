/*
 * Handles the team list reply for CircleWorkSelectEmployeeActivity: department briefs under key
 * 667 and employees under key 661 go into the activity's paged list, which is then copied into the
 * adapter's items and redrawn. Talk ids 0 and 65637 count as success, and other ids show a toast
 * that carries the id. Every path ends pull-to-refresh loading when that view exists.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

import java.util.ArrayList;

class SelectEmployeeCallback extends EngineCallback {
	
	private CircleWorkSelectEmployeeActivity activity;
	
	SelectEmployeeCallback(CircleWorkSelectEmployeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int talkId, CytanixMap result) {
		switch (talkId) {
		case 0:
		case 65637:
			if (result != null) {
				// Departments are added under this matcher, and employees only after the switch to
				// SelectCodeComparer, so the two groups of adds must keep this order.
				activity.pagedList.setMatcher(new SelectIdComparer(this));//部门按id比较
				
				ArrayList<CytanixMap> team7List = result.getList_CytanixMap(667);
				if (team7List != null) {
					for (int i = 0; i < team7List.size(); i++) {
						CytanixMap map7 = team7List.get(i);
						DetailInfo info = new DetailInfo();
						if (map7 != null) {
							activity.pagedList.add(info.parseBrief(map7));	
						}
					}
				}
				
				activity.pagedList.setMatcher(new SelectCodeComparer(this));//员工按账号比较
				
				ArrayList<CytanixMap> team0List = result.getList_CytanixMap(661);
				
				// Hidden when either list has entries; it is never shown again here.
				if (((team7List != null) && (team7List.size() > 0)) || ((team0List != null) && (team0List.size() > 0))) {
					activity.emptyView.setVisibility(View.GONE);
				}
					
				// With no employees the method returns early (copyTo clears items itself).
				if ((team0List == null) || (team0List.size() == 0)) {
					activity.pagedList.copyTo(activity.items);
					
					activity.adapter.notifyDataSetChanged();
					if (activity.pullRefresh != null) activity.pullRefresh.loadComplete();
					return ;
				}
				
				for (int i = 0; i < team0List.size(); i++) {
					CytanixMap map = team0List.get(i);
					DetailInfo detailInfo = new DetailInfo();
					activity.pagedList.add(detailInfo.parse(map));
				}
				
				// Cleared, then refilled from the paged list, before the adapter redraws.
				activity.items.clear();
				activity.pagedList.copyTo(activity.items);
				
				activity.adapter.notifyDataSetChanged();
				
				if (activity.pullRefresh != null) {
					activity.pullRefresh.loadComplete();
				}

			} else if (activity.pullRefresh != null) {
				activity.pullRefresh.loadComplete();
			}
			
			break;
		default:
			activity.toast("获取团队列表失败", talkId);
			if (activity.pullRefresh != null) activity.pullRefresh.loadComplete();
			break;
		}
	}
	
}
