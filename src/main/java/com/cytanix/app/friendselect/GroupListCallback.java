/*
 * Handles the engine's group-list reply. On code 0 or 65637 it reads the list under key 651 and
 * hands a non-empty list, with the ResultCallback, to SelectGroupFragment.loadGroups; other codes
 * toast a group-list failure message.
 */
package com.cytanix.app.friendselect;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class GroupListCallback extends EngineCallback {

	final SelectGroupFragment fragment;
	final ResultCallback callback;
	
	GroupListCallback(SelectGroupFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int reqCode, CytanixMap result) {
		if (reqCode == 0 || reqCode == 65637) {
			if (null != result) {
				ArrayList<CytanixMap> groupT = result.getList_CytanixMap(651);
				if (null != groupT && groupT.size() > 0) {
					fragment.loadGroups(callback, groupT);
				}
			}
		} else {
			ToastUtil.toast("获取群列表失败", reqCode);
		}
	}

}
