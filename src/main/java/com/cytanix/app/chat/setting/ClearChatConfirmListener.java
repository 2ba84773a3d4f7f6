/*
 * Confirm button handler for the clear-history dialog: it dismisses the dialog, then submits a
 * clear-record request for the activity's contact, and ClearChatCallback handles the reply.
 */
package com.cytanix.app.chat.setting;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ClearChatConfirmListener implements View.OnClickListener{
	
	final PersonChatSetActivity activity;
	
	final ConfigurableDialog dialog;

	ClearChatConfirmListener(PersonChatSetActivity activity, ConfigurableDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		CytanixMap param = new CytanixMap();
		param.put(17, activity.contactCode);
		// The callback keeps this listener to reach the activity for its toasts and contact code.
		activity.submit(2, InsMsg.MSG_CLEAR_RECORD, param, new ClearChatCallback(this));
	}
}
