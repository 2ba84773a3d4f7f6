/*
 * Click listener that opens the cupboard main screen for the account in a cupboard share item.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circletide.model2.CupboardTide;
import com.cytanix.app.cupboard.CupboardMainActivity;

class CupboardOpenListener implements View.OnClickListener {
	
	final CupboardShareLayout layout;
	final CupboardTide data;

	CupboardOpenListener(CupboardShareLayout layout, CupboardTide data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(layout.mContext, CupboardMainActivity.class);
		// The account code is passed as an extra under the key "code", so the screen that opens
		// must read it under that exact key.
		intent.putExtra("code", data.accountCode);
		layout.mContext.startActivity(intent);
	}
}
