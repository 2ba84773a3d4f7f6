/*
 * Sends the entered text under key 3 as a check request when the view is clicked. It passes itself
 * and that request map to CardSubmitCallback, so the reply handler can reach the activity, the
 * text and the dialog through these package-private final fields.
 */
package com.cytanix.app.setup.personal;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ConfirmClickListener implements View.OnClickListener {

	final SetupCytanixActivity activity;
	final String text;
	final ConfigurableDialog dialog;

	ConfirmClickListener(SetupCytanixActivity activity, String text, ConfigurableDialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		final CytanixMap aunt = new CytanixMap();
		aunt.put(3, text);
		activity.submit(1, InsInfo.INFO_ANYFISHCODE_CHECK, aunt, new CardSubmitCallback(this, aunt));
	}


}
