/*
 * Dismisses the owning MemberSortPopup's window on click, but only when the window exists and is
 * showing, so repeated clicks do nothing extra.
 */
package com.cytanix.app.group.member;

import android.view.View;

/**
 * 点击关闭窗口
 *
 */
class PopupDismissListener implements View.OnClickListener {
	
	final MemberSortPopup owner;

	PopupDismissListener(MemberSortPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.popup != null && owner.popup.isShowing()) {
			owner.popup.dismiss();
		}
	}
	
}
