/*
 * Confirm handler for the gift feed hint dialog: it saves the checkbox as the feed hint
 * preference, posts with first argument 1 and the gift code, then closes the dialog.
 */
package com.cytanix.app.circle.circletide.popup;

import android.view.View;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FeedHintConfirmListener implements View.OnClickListener {
	
	final MoreMenuClickListener listener;
	
	final ConfigurableDialog dialog;
	
	FeedHintConfirmListener(MoreMenuClickListener listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		listener.menu.sp.setNoFeedHint(dialog.isChecked());
		// The cast needs the menu's tide to be a GiftTide; this listener is only created in the
		// subType 5 branch, which is the value parseItem gives GiftTide.
		new TideOperation().postRankMsg(1, listener.menu.tide.mainCode,
				listener.menu.tide.accountCode, 1, 0, ((GiftTide)listener.menu.tide).giftCode);
		dialog.dismiss();
	}
	
}
