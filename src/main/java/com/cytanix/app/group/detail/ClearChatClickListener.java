/*
 * Click handler for the clear-history dialog's confirm button. It closes the dialog and submits a
 * clear-record request for the activity's group. The reply goes to a ClearChatCallback, which
 * reaches the activity back through this listener.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ClearChatClickListener implements View.OnClickListener {

	final GroupDetailGeneralActivity activity;
	final ConfigurableDialog dialog;

	ClearChatClickListener(GroupDetailGeneralActivity activity,
			ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		CytanixMap msg = new CytanixMap();
		msg.put(17, activity.groupCode);
		activity.submit(2, InsMsg.MSG_CLEAR_RECORD, msg,
				new ClearChatCallback(this));
	}

}
