/*
 * Handles the reply to the group-list request made in SelectInviteGroupFragment.setResultCallback
 * and passes any groups to loadGroups together with the original ResultCallback.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatUrlSelectGroupActivity.SelectInviteGroupFragment;
import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class GroupListCallback extends EngineCallback {
	
	final SelectInviteGroupFragment fragment;
	
	final ResultCallback selectListener;
	
	GroupListCallback(SelectInviteGroupFragment fragment, ResultCallback selectListener) {
		this.fragment = fragment;
		this.selectListener = selectListener;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Both result codes are treated as success. A success with a null result or an empty list
		// does nothing and shows no toast. Any other code shows the failure toast with that code.
		if (code == 0 || code == 65637) {
			if (result != null) {
				ArrayList<CytanixMap> datas = result.getList_CytanixMap(651);
				if (datas != null && datas.size() > 0) {
					fragment.loadGroups(selectListener, datas);
				}
			}
		}  else {
			ToastUtil.toast("获取群列表失败", code);
		}
	}
}
