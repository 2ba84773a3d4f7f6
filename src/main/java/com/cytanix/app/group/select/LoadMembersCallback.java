/*
 * Handles the group-info reply for member search: it decodes each byte entry under key 2049
 * through ContentReply and keeps replies with a nonzero id and bitsE of 1. It stores them as the
 * activity's selectedMembers and passes them to populateList. A failed result, null params or a
 * missing or empty list toast a load failure.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class LoadMembersCallback extends EngineCallback {
	
	final BaseMemberSearchFragment owner;
	final ResultCallback callback;
	
	LoadMembersCallback(BaseMemberSearchFragment owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap params) {
		if (result == 0) {
			if (null != params) {
				ArrayList<byte[]> data = params.getList_ByteArray(2049);
				if (null != data && data.size() > 0) {
					ArrayList<CytanixMap> members = new ArrayList<CytanixMap>();
					for (int i = 0; i < data.size(); i++) {
						ContentReply reply = new ContentReply(owner.activity.groupCode);
						reply.setData(data.get(i));
						if (reply.id != 0 && reply.bitsE == 1) {
							members.add(reply.getMap());
						}
					}
					// If every entry is filtered out, nothing changes and no toast is shown.
					if (null != members && members.size() > 0) {
						// selectedMembers is replaced rather than merged, so it matches the latest
						// non-empty load.
						owner.activity.selectedMembers.clear();
						owner.activity.selectedMembers.addAll(members);
						owner.populateList(callback, members);
					}
				} else {
					ToastUtil.toast("获取群成员失败", result);
				}
			} else {
				ToastUtil.toast("获取群成员失败", result);
			}
		} else {
			ToastUtil.toast("获取群成员失败", result);
		}
	}
}
