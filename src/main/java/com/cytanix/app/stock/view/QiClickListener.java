/*
 * On click, sends a playGame request for the entity's long under key 48. It hands the reply to a
 * QiResultCallback, which reads this listener's activity and dialog.
 */
package com.cytanix.app.stock.view;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class QiClickListener implements View.OnClickListener {
	
	final StockEntityActivity activity;
	final ConfigurableDialog dialog;

	QiClickListener(StockEntityActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.stockOperation.playGame(activity.entityData.getLong(48), new QiResultCallback(this));
	}

}
