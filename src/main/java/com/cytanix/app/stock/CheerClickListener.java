/*
 * Click handler that sends playGame for the activity's entity, passing itself so CheerCallback can
 * reach both the activity and the dialog.
 */
package com.cytanix.app.stock;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CheerClickListener implements View.OnClickListener {
	final EntityDetailActivity activity;
	final ConfigurableDialog dialog;

	CheerClickListener(EntityDetailActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.stockApi.playGame(activity.entityCode, new CheerCallback(this));
	}
}
