/*
 * Handles OK in the reply dialog: the typed text is logged, passed to the activity's sendReply
 * through the parent listener, and the dialog is then dismissed.
 */
package com.cytanix.app.letter.data;

import android.view.View;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ReplyDialogListener implements View.OnClickListener {
	
	final ReplyClickListener parentListener;
	final ConfigurableDialog dialog;
	
	ReplyDialogListener(ReplyClickListener parentListener, ConfigurableDialog dialog) {
		this.parentListener = parentListener;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		String addedStr = dialog.getInputText();
		DebugUtil.print("Requeset", addedStr);
		parentListener.activity.sendReply(addedStr);
		dialog.dismiss();
	}
}
