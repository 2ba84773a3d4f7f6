/*
 * Group search dialog that passes each query to the activity's GroupManager. While showing, it
 * hides the anchor view it was opened from and restores it on dismiss.
 */
package com.cytanix.app.group;

import android.content.Context;
import android.view.View;

class GroupFilterPopup extends BaseGroupSearchDialog {
	
	final GroupMainActivity activity;
	
	final View anchorView;
	
	GroupFilterPopup(GroupMainActivity context, Context parent, View anchorView) {
		super(parent);
		this.activity = context;
		this.anchorView = anchorView;
	}

	@Override
	public void search(GroupListListener listener, String words) {
		activity.groupManager.search(listener, words);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		anchorView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void show() {
		super.show();
		anchorView.setVisibility(View.GONE);
	}
	
}
