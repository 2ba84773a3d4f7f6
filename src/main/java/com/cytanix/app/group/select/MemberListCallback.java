/*
 * Receives the server reply to RemoveMemberFragment's member-list request. On success it passes
 * the raw member byte arrays under key 2049 to loadMembers along with the ResultCallback. On
 * failure it shows a toast with the code.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

/** 获取群成员列表回调 */
class MemberListCallback extends EngineCallback {

	final RemoveMemberFragment fragment;
	final ResultCallback callback;

	MemberListCallback(RemoveMemberFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int entityCode, CytanixMap value) {
		// As with the group-list reply, both 0 and 65637 count as success; a null value on success
		// does nothing.
		if (entityCode == 0 || entityCode == 65637) {
			if (value != null) {
				ArrayList<byte[]> members = value.getList_ByteArray(2049);
				fragment.loadMembers(callback, members);
			}
		} else {
			ToastUtil.toast("群成员获取失败", entityCode);
		}
	}

}
