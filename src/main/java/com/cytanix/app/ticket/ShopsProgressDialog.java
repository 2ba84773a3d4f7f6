/*
 * Search dialog for the shop list: each search sets the keyword on shopManager, and showing the
 * dialog hides the given view while dismissing it restores the view, so only one is visible at a
 * time.
 */
package com.cytanix.app.ticket;

import android.content.Context;
import android.view.View;

import com.cytanix.app.friend.common.BaseFriendSearchDialog;

class ShopsProgressDialog extends BaseFriendSearchDialog {

	final ShopsListActivity activity;
	
	final View view;
	
	ShopsProgressDialog(ShopsListActivity activity, Context context, View view){
		super(context);
		
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void search(String key) {
		activity.shopManager.setKeyword(key);
	}
	
	@Override
	public void dismiss() {
		view.setVisibility(View.VISIBLE);
		super.dismiss();
	}
	
	@Override
	public void show() {
		view.setVisibility(View.GONE);
		super.show();
	}
}
