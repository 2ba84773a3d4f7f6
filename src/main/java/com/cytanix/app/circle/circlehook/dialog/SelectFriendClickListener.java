/*
 * Handles the friend choice in the category dialog. It starts the friend selection screen with the
 * default multi-select model and the dialog's selectType, then dismisses the dialog. Unlike the
 * company choice, it does not clear listeners.
 */
package com.cytanix.app.circle.circlehook.dialog;

import android.app.Activity;
import android.view.View;

import com.cytanix.app.friendselect.DefaultMultiSelectModel;
import com.cytanix.app.friendselect.SelectFriendActivity;

class SelectFriendClickListener implements View.OnClickListener {
	
	final CategorySelectDialog dialog;
	
	SelectFriendClickListener(CategorySelectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		SelectFriendActivity.startSelectFriendActivity((Activity) dialog.context, DefaultMultiSelectModel.class, null, dialog.selectType);
		dialog.dismiss();
	}
}
