/*
 * Handles the OK button of the feed hint dialog. It stores the dialog's checked state as the
 * no-feed-hint preference and posts the rank message for the parent listener's gift. It then
 * closes the dialog.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FeedHintClickListener implements View.OnClickListener {
	
	final GiftFeedClickListener parent;
	final CircleTideSp sp;
	final ConfigurableDialog dialog;
	
	FeedHintClickListener(GiftFeedClickListener parent, CircleTideSp sp, ConfigurableDialog dialog) {
		this.parent = parent;
		this.sp = sp;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		sp.setNoFeedHint(dialog.isChecked());
		new TideOperation().postRankMsg(1, parent.gift.mainCode, parent.gift.accountCode, 1, 0, parent.gift.giftCode);
		dialog.dismiss();
	}		   
}
