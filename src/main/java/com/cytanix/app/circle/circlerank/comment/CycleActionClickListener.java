/*
 * Shared click handler for the action popup's buttons. Each button acts on the popup's current
 * item, and the popup is dismissed afterwards whichever id was clicked. Praise and comment on
 * someone else's entry, with gifts enabled, first show a hint dialog. That dialog's confirm
 * listener performs the action and its dismiss listener saves a don't-show-again flag. Otherwise
 * the action runs at once.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.publish.EditActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class CycleActionClickListener implements View.OnClickListener {

	final CycleActionPopup owner;
	
	CycleActionClickListener (CycleActionPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cycle_songyu_btn:
			// The gift dialog is created once per popup and reused. Its ids are refreshed on each
			// tap, so it follows setItem.
			if(owner.songyuDialog == null) {
				owner.songyuDialog = new FishCanonDialog((CytanixActivity)owner.context);
			}
			owner.songyuDialog.setIds(owner.item.createCode, owner.item.createCode, owner.item.rawTime);
			owner.songyuDialog.setMode(0);
			owner.songyuDialog.show();
			break;
			
		case R.id.cycle_praise_ibtn:
			// The hint is skipped for the viewer's own entry, once its checkbox has been saved as
			// true under circleRank_cancleAction, or when giftFlag is not 1. The praise request
			// then goes out directly, the same one PraiseConfirmListener sends.
			if (owner.item.createCode != ((CytanixActivity) owner.context).mApplication.getAccountCode() && !SettingSPUtil.getBoolean("circleRank_cancleAction") && CytanixApp.getInstance().getEntityIssuer().giftFlag == 1) {
				ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(owner.context, 5, 3);
				dialog.setOnDismissListener(new PraiseDismissListener(this, dialog));
				dialog.setOkClickListener(new PraiseConfirmListener(this, dialog));
			}
			else {
				CycleRequest cycleRequest = new CycleRequest();
				cycleRequest.postRankMsg(0, owner.item.rawTime, owner.item.createCode, 0, 0, 0L);
			}
			break;
			
		case R.id.cycle_comment_ibtn:
			// Same rule with its own flag; the clicked view is passed as the anchor for the
			// comment action.
			if (owner.item.createCode != ((CytanixActivity) owner.context).mApplication.getAccountCode() && !SettingSPUtil.getBoolean("circleRank_cancleComment") && CytanixApp.getInstance().getEntityIssuer().giftFlag == 1) {
				ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(owner.context, 5, 5);
				dialog.setOnDismissListener(new CommentDismissListener(this, dialog));
				dialog.setOkClickListener(new CommentConfirmListener(this, view, dialog));
			}
			else {
				if (owner.actionListener != null) {
					owner.actionListener.onCommentAction(view, owner.item, owner.item.createCode, "");
				}
			}
			break;
			
		case R.id.cycle_edit_ibtn:
			Intent intent = new Intent(owner.context, EditActivity.class);
			owner.context.startActivity(intent);
			break;
			
		default:
			break;
		}
		owner.dismiss();
	}
}
