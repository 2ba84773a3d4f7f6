/*
 * Handles clicks on a gift's cartoon icon by posting a rank message with the gift's main code,
 * account code and gift code. When the no-feed-hint preference is unset, it builds a hint dialog
 * instead and leaves the posting to that dialog's OK listener.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class GiftFeedClickListener implements View.OnClickListener {
	
	final GiftItem owner;
	final GiftTide gift;
	
	GiftFeedClickListener(GiftItem owner, GiftTide gift) {
		this.owner = owner;
		this.gift = gift;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks on a gift owned by the current account do nothing.
		if(gift.accountCode != CytanixApp.getInstance().getAccountCode()){
			CircleTideSp sp = new CircleTideSp();
			if(sp.getNoFeedHint() == false){
				ConfigurableDialog dlg = new RankViewBuilder().createHintDialog(owner.context, 5, 4);
				dlg.setOnDismissListener(new FeedHintDismissListener(this, sp, dlg));						
				dlg.setOkClickListener(new FeedHintClickListener(this, sp, dlg));
			} else {
				new TideOperation().postRankMsg(1, gift.mainCode, gift.accountCode, 1, 0, gift.giftCode);
			}
		}
	}
	
}
