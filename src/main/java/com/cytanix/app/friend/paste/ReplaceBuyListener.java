/*
 * Confirm handler of the no-higher-seal dialog: it sends the user to the mall to buy seals, then
 * dismisses the dialog.
 */
package com.cytanix.app.friend.paste;

import android.view.View;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ReplaceBuyListener implements View.OnClickListener {

	final FriendPasteActivity activity;
	final ConfigurableDialog dialog;
	
	ReplaceBuyListener(FriendPasteActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		//商城
		MallUrls.openFishPavilion(activity);
		dialog.dismiss();
	}

}
