/*
 * OK handler of the own-row confirm dialog: it closes that dialog and asks the nearby activity to
 * request entity info.
 */
package com.cytanix.app.cupboard;

import android.view.View;

class ScanHintConfirmListener implements View.OnClickListener {

	final FoodClickListener parentListener;
	
	ScanHintConfirmListener(FoodClickListener listener) {
		this.parentListener = listener;
	}
	
	@Override
	public void onClick(View v) {
		parentListener.owner.confirmDialog.dismiss();
		parentListener.owner.activity.requestEntityInfo();
	}

}
