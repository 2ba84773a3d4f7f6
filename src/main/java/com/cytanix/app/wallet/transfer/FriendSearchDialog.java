/*
 * Search dialog for picking a transfer recipient. Typed keys go to the activity's
 * FriendListController. While the dialog shows, the anchor view (the search bar) is hidden, and it
 * comes back on dismiss.
 */
package com.cytanix.app.wallet.transfer;

import android.content.Context;
import android.view.View;

import com.cytanix.app.friend.common.BaseFriendSearchDialog;

/** 搜索好友 **/
class FriendSearchDialog extends BaseFriendSearchDialog {

	final WalletTransferFriendActivity activity;
	final View anchorView;
	
	FriendSearchDialog(WalletTransferFriendActivity activity, Context context, View anchorView) {
		super(context);
		this.activity = activity;
		this.anchorView = anchorView;
	}
	
	@Override
	public void search(String key) {
		activity.searchHelper.filter(key);
	}
	
	@Override
	public void dismiss() {
		// The anchor is restored before super.dismiss(), so every dismissal through this method
		// brings the search bar back.
		anchorView.setVisibility(View.VISIBLE);
		super.dismiss();
	}
	
	@Override
	public void show() {
		anchorView.setVisibility(View.GONE);
		super.show();
	}
}
