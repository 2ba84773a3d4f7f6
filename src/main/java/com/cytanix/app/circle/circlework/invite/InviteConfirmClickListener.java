/*
 * Sends the invite only when both titleCode and entityCode are non-zero, and otherwise toasts a
 * data error; the dialog is dismissed either way.
 */
package com.cytanix.app.circle.circlework.invite;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class InviteConfirmClickListener implements View.OnClickListener {
	
	final InviteDialog dialog;

	InviteConfirmClickListener(InviteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.titleCode != 0 && dialog.entityCode != 0) {
			// Arguments match by position: dialog.titleCode fills submitInvite's entity parameter
			// and 100 fills its titleCode parameter.
			dialog.submitInvite(dialog.titleCode, 100, dialog.entityCode, "", "诚挚邀请您加入");
		} else {
			ToastUtil.toast("数据错误");
		}
		dialog.dismiss();
	}
}
