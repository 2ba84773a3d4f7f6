/*
 * Fragment version of the team list handler: department briefs under key 667 and employees under
 * key 661 go into CircleWorkDepartmentFragment's paged list, which is then copied into the items
 * the adapter shows. Talk ids 0 and 65637 count as success, and other ids show a plain toast
 * without the id. Unlike the activity handlers, it has no empty view to hide.
 */
package com.cytanix.app.circle.circlework.contacts;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

import java.util.ArrayList;

class DepartmentFragmentCallback extends EngineCallback {
	
	private CircleWorkDepartmentFragment fragment;
	
	DepartmentFragmentCallback(CircleWorkDepartmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int talkId, CytanixMap result) {
		switch (talkId) {
		case 0:
		case 65637:
			if (result != null) {
				
				// Set before the department adds so they go in under the code matcher; the switch
				// to accountCode comes only after them.
				fragment.pagedList.setMatcher(new FragmentTeamIdComparer(this));//部门按id比较
				
				ArrayList<CytanixMap> team7List = result.getList_CytanixMap(667);
				if (team7List != null) {
					for (int i = 0; i < team7List.size(); i++) {
						CytanixMap map7 = team7List.get(i);
						DetailInfo info = new DetailInfo();
						// Null department entries are skipped.
						if (map7 != null) {
							fragment.pagedList.add(info.parseBrief(map7));							
						}
					}
				}
				
				fragment.pagedList.setMatcher(new FragmentTeamCodeComparer(this));//员工按账号比较
				
				ArrayList<CytanixMap> team0List = result.getList_CytanixMap(661);
					
				// With no employees the method returns early (copyTo clears items itself).
				if ((team0List == null) || (team0List.size() == 0)) {
					fragment.pagedList.copyTo(fragment.items);
					
					fragment.adapter.notifyDataSetChanged();
					if (fragment.pullRefresh != null) fragment.pullRefresh.loadComplete();
					return ;
				}
				
				for (int i = 0; i < team0List.size(); i++) {
					CytanixMap map = team0List.get(i);
					DetailInfo detailInfo = new DetailInfo();
					fragment.pagedList.add(detailInfo.parse(map));
				}
				
				fragment.items.clear();
				fragment.pagedList.copyTo(fragment.items);
				
				fragment.adapter.notifyDataSetChanged();
				
				if (fragment.pullRefresh != null) {
					fragment.pullRefresh.loadComplete();
				}

			} else if (fragment.pullRefresh != null) {
				fragment.pullRefresh.loadComplete();
			}
			
			break;
		default:
			ToastUtil.toast("获取团队列表失败");
			if (fragment.pullRefresh != null) fragment.pullRefresh.loadComplete();
			break;
		}
	}
	
}
