/*
 * Click handler that only closes the dialog it was built with; PokerFaceHandler sets it as the
 * cancel action of the start-game dialog.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import com.cytanix.app.chat.dialog.ChatActionDialog;

class DialogDismissListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	final ChatActionDialog dialog;
	
	DialogDismissListener(PokerFaceHandler owner, ChatActionDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
