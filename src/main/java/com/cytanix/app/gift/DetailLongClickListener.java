/*
 * Attached to the touch button of a gift's detail. It builds the count dialog once, reuses it, and
 * binds the fragment's current gift before use.
 */
package com.cytanix.app.gift;

import android.view.View;

import com.cytanix.app.gift.util.GiftDialog;

/**
 * A long press on touch asks how many times to touch, as in the gift list.
 */
class DetailLongClickListener implements View.OnLongClickListener {

	final GiftDetailFragment fragment;

	DetailLongClickListener(GiftDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		// Made once per fragment and kept in pendingDialog, with feedListener receiving its
		// result. The values 1 and 22 go to GiftDialog as they stand.
		if (fragment.pendingDialog == null) {
			fragment.pendingDialog = new GiftDialog(fragment.activity, 1, 22);
			fragment.pendingDialog.setResultListener(fragment.feedListener);
		}
		// While the dialog is already showing, a second long press does not rebind it.
		if (!fragment.pendingDialog.isShowing()) {
			fragment.pendingDialog.bindData(fragment.giftInfo);
		}
		// Returning true consumes the long press, so no click follows it.
		return true;
	}

}
