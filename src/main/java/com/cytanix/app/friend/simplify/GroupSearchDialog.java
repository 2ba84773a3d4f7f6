/*
 * A group search dialog that passes the dialog's own listener with the keyword to
 * groupPresenter.search, so results go to that listener rather than to GroupDataCallback. It hides
 * the anchor view after showing and restores it after dismissing.
 */
package com.cytanix.app.friend.simplify;

import android.content.Context;
import android.view.View;

import com.cytanix.app.group.BaseGroupSearchDialog;
import com.cytanix.app.group.GroupListListener;

class GroupSearchDialog extends BaseGroupSearchDialog {

	final GroupFragment fragment;
	final View anchorView;
	
	GroupSearchDialog(GroupFragment gs, Context context, View view) {
		super(context);
		fragment = gs;
		anchorView = view;
	}

	@Override
	public void search(GroupListListener listener, String keyword) {
		fragment.groupPresenter.search(listener, keyword);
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
