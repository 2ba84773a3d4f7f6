/*
 * Confirm-button handler for the feed hint dialog. It saves the dialog's checked state, posts the
 * feed rank message for the owning listener's gift and then closes the dialog.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FeedHintConfirmListener implements View.OnClickListener {
	
	final GiftFeedClickListener owner;
	final CircleTideSp sp;
	final ConfigurableDialog dialog;

	FeedHintConfirmListener(GiftFeedClickListener owner, CircleTideSp sp, ConfigurableDialog dialog) {
		this.owner = owner;
		this.sp = sp;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Storing true here makes later feed clicks skip the hint and post directly.
		sp.setNoFeedHint(this.dialog.isChecked());
		new TideOperation().postRankMsg(1, owner.data.mainCode, owner.data.accountCode,
				1, 0, owner.data.giftCode);
		dialog.dismiss();
	}
}
