/*
 * Handles the four buttons of MoreMenuPopup, reading the popup's tide, context, preferences, reply
 * callback and cached dialog through its package-private fields. The praise, gift feed and comment
 * actions first build a hint dialog unless the matching preference says to skip it, in which case
 * they act at once. When a dialog is built, its confirm listener carries out the action. Every
 * click ends by dismissing the menu.
 */
package com.cytanix.app.circle.circletide.popup;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.gift.wish.GiftRecordListActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class MoreMenuClickListener implements View.OnClickListener{
	
	final MoreMenuPopup menu;

	MoreMenuClickListener(MoreMenuPopup menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.tide_cycle_felicity_iv: {
			// 送礼动态福利汇总
			Intent intent = new Intent(menu.context, GiftRecordListActivity.class);
			intent.putExtra("giftAccount", menu.tide.accountCode);
			intent.putExtra("gift_code", ((GiftTide)menu.tide).giftCode);
			intent.putExtra("gift_growmax", ((GiftTide)menu.tide).growMax);
			menu.context.startActivity(intent);
			
			break;
		}
			
		case R.id.tide_cycle_songyu_iv:
			// subType 5 marks a GiftTide, which the giftCode cast below needs; other tides open
			// the shared FishCanonDialog instead.
			if (menu.tide.subType == 5) {
				// 礼物拂喂操作
				if (!menu.sp.getNoFeedHint()) {
					ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(menu.context, 5, 4);
					dialog.setOnDismissListener(new FeedHintDismissListener(this, dialog));
					dialog.setOkClickListener(new FeedHintConfirmListener(this, dialog));
				} else {
					new TideOperation().postRankMsg(1, menu.tide.mainCode,
							menu.tide.accountCode, 1, 0, ((GiftTide)menu.tide).giftCode);
				}
				
			} else {
				// 拂喂操作
				if (menu.chatDialog == null) {
					// Created once per menu and reused on later clicks. The context must be an
					// CytanixActivity or the cast fails.
					menu.chatDialog = new FishCanonDialog((CytanixActivity) menu.context);
				}
				menu.chatDialog.setIds(menu.tide.accountCode, menu.tide.accountCode, menu.tide.mainCode);
				menu.chatDialog.setMode(1);
				menu.chatDialog.show();
			}
			break;
			
		case R.id.tide_cycle_praise_iv:
			// 赞操作
			if (!menu.sp.getNoActionHint() && menu.tide.accountCode != CytanixApp.getInstance().getAccountCode()) {
				ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(menu.context, 5, 3);
				dialog.setOnDismissListener(new ActionHintDismissListener(this, dialog));
				dialog.setOkClickListener(new ActionHintConfirmListener(this, dialog));
			} else {
				new TideOperation().postRankMsg(0, menu.tide.mainCode,
						menu.tide.accountCode, 1, 0, 0L);
			}
			break;
			
		case R.id.tide_cycle_comment_iv: {
			// 评论操作
			TideComment comment = new TideComment();
			comment.mainCode = menu.tide.mainCode;
			comment.senderCode = menu.tide.accountCode;
			comment.replyCode = 0L;
			if (!menu.sp.getNoCommentHint() && menu.tide.accountCode != CytanixApp.getInstance().getAccountCode()) {
				ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(menu.context, 5, 5);
				dialog.setOnDismissListener(new CommentHintDismissListener(this, dialog));
				dialog.setOkClickListener(new CommentHintConfirmListener(this, dialog, comment));
			} else {
				if (menu.callback != null) {
					menu.callback.onReplySelected(comment);
				}
			}
			break;
		}
			
		}
		
		// This runs for every button, including those that only built a hint dialog, so the menu
		// does not wait for the hint dialog.
		menu.dismiss();
	}
	
}
