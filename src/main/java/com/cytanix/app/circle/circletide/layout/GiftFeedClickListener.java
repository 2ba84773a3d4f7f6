/*
 * Feed click handler for a gift share item. Clicks on the current user's own item do nothing.
 * Otherwise, when the stored no-hint flag is set, it posts the feed rank message directly. When
 * the flag is unset, it builds a hint dialog and attaches FeedHintDismissListener and
 * FeedHintConfirmListener. These listeners save the flag, and the confirm listener also does the
 * post.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class GiftFeedClickListener implements View.OnClickListener {

	final GiftShareLayout layout;
	final GiftTide data;

	GiftFeedClickListener(GiftShareLayout layout, GiftTide data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		if (data.accountCode == CytanixApp.getInstance().getAccountCode()) {
			return;
		}
		CircleTideSp sp = new CircleTideSp();
		if (!sp.getNoFeedHint()) {
			ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(layout.mContext, 5, 4);
			dialog.setOnDismissListener(new FeedHintDismissListener(this, sp, dialog));
			dialog.setOkClickListener(new FeedHintConfirmListener(this, sp, dialog));
		} else {
			new TideOperation().postRankMsg(1, data.mainCode, data.accountCode, 1, 0, data.giftCode);
		}
	}
}
