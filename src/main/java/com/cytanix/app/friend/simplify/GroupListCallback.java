/*
 * Handles the group-list reply. It always ends the pull refresh first. On code 0 or 65637 with
 * results, it gives the key-651 list to groupPresenter, and on any other code it shows a toast
 * carrying the error code.
 */
package com.cytanix.app.friend.simplify;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupListCallback extends EngineCallback {

	final GroupFragment fragment;
	
	GroupListCallback(GroupFragment gs) {
		fragment = gs;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap results) {
		fragment.pullRefresh.onRefreshComplete();
		//成功
		if (errorCode == 0 || errorCode == 65637) {
			if (results != null) {
				ArrayList<CytanixMap> groups = results.getList_CytanixMap(651);
				fragment.groupPresenter.loadGroups(groups);
			}
		} else {
			ToastUtil.toast("\u83b7\u53d6\u7fa4\u5217\u8868\u5931\u8d25", errorCode);
		}
	}

}
