/*
 * Opens a text dialog for replying to a friend request, limited to 50 characters. Its OK button is
 * handled by ReplyDialogListener, which keeps a back reference to this listener.
 */
package com.cytanix.app.letter.data;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ReplyClickListener implements View.OnClickListener {

	final RequestAddFriendThirdActivity activity;
	
	ReplyClickListener(RequestAddFriendThirdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ConfigurableDialog dialog = new ConfigurableDialog(activity, 8);
		dialog.setMaxLength(50);
		dialog.setOkClickListener(new ReplyDialogListener(this, dialog));
	}
}
