/*
 * On confirm, closes the dialog and submits a send-message work request about the chosen employee,
 * with CareCallback reporting the outcome as a toast.
 */
package com.cytanix.app.circle.circlework.query;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ConfirmCareListener implements View.OnClickListener {
	
	final CareClickListener owner;
	final ConfigurableDialog dialog;
	/**
	 * Holds the employee id handed in by CareClickListener, not the current user's code.
	 */
	final long accountCode;
	
	ConfirmCareListener(CareClickListener owner, ConfigurableDialog dialog, long employeeId) {
		this.owner = owner;
		this.dialog = dialog;
		this.accountCode = employeeId;
	}

	@Override
	public void onClick(View arg0) {
		// Dismissed before submitting, so the dialog is gone whether or not the request succeeds.
		dialog.dismiss();
		
		CytanixMap params = new CytanixMap();
		params.put(5, accountCode);
		params.put(-32751, 106l);
		// The current search's code is sent with the request.
		params.put(792, owner.adapter.activity.searchParams.code);
		CytanixApp.getEngineLoader().submit(0, InsWork.ENTITY_WORK_SENDMSG, params, new CareCallback(this));
	}
	
}
