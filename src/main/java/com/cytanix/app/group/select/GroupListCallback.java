/*
 * Receives the server reply to the group-list request sent by
 * SelectInviteGroupFragment.setResultCallback. On success it passes the list under key 651 to the
 * fragment's onGroupsLoaded. On failure it shows a toast with the code.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.select.GroupInviteAddActivity.SelectInviteGroupFragment;

import java.util.ArrayList;

/** 获取群列表回调 */
class GroupListCallback extends EngineCallback {

	final SelectInviteGroupFragment fragment;
	final ResultCallback callback;

	GroupListCallback(SelectInviteGroupFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int entityCode, CytanixMap value) {
		// Both 0 and 65637 count as success; every other code goes to the failure toast.
		if (entityCode == 0 || entityCode == 65637) {
			if (value == null) return;

			ArrayList<CytanixMap> contacts = value.getList_CytanixMap(651);
			// A missing or empty list leaves the fragment untouched, so its GroupManager is never
			// created and search stays inactive.
			if (contacts != null && contacts.size() > 0) {
				fragment.onGroupsLoaded(callback, contacts);
			}
		} else {
			ToastUtil.toast("获取群列表失败", entityCode);
		}
	}

}
