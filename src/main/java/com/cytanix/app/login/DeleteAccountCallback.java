/*
 * Applies the result of deleting a login-history account. On success it removes the same index
 * from both parallel lists of the dialog and refreshes the adapter; on failure it shows a toast
 * with the error code.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteAccountCallback extends EngineCallback {
	
	final DeleteClickListener parent;

	DeleteAccountCallback(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap cytanixMap) {
		if (errorCode == 0) {
			// Both lists are removed at one index so accounts and avatarIds stay aligned by
			// position.
			parent.adapter.dialog.accounts.remove(parent.position);
			parent.adapter.dialog.avatarIds.remove(parent.position);
			parent.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.toast("删除账号失败", errorCode);
		}
	}

}
