/*
 * Handles row clicks for bankType 0 only. It reads the row's holder from the view tag and creates
 * the dialog once, on the first click. It shows that holder's record unless the dialog is already
 * showing, in which case the click is ignored.
 */
package com.cytanix.app.weel.bank;

import android.view.View;

class WeelBankItemClickListener implements View.OnClickListener {

	final WeelBankAdapter adapter;
	
	WeelBankItemClickListener(WeelBankAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.bankType == 0) {
			WeelBankViewHolder holder = (WeelBankViewHolder) v.getTag();
			
			if (adapter.detailDialog == null) {
				adapter.detailDialog = new WeelBankDialog(adapter.activity, adapter.bankType);
				adapter.detailDialog.showRecord(holder.record);
			} else if (adapter.detailDialog.isShowing() == false) {
				adapter.detailDialog.showRecord(holder.record);
			}
		}
	}

}
