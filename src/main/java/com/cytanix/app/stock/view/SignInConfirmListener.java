/*
 * OK handler for the sign-in dialog. It requests fresh entity details for the entity's long under
 * key 48, with SignInResultCallback updating the stock count, and dismisses the dialog without
 * waiting for the reply.
 */
package com.cytanix.app.stock.view;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SignInConfirmListener implements View.OnClickListener {
	
	final SignInCallback owner;
	final ConfigurableDialog dialog;

	SignInConfirmListener(SignInCallback owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.activity.stockOperation.queryEntityDetail(owner.activity.entityData.getLong(48), new SignInResultCallback(this));
		dialog.dismiss();
	}
}
