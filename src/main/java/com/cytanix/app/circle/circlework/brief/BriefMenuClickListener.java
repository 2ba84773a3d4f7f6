/*
 * Routes taps on the brief popup's four buttons to the owning BriefMenuWindow. Promote opens an
 * award dialog, raise votes either at once or after a hint dialog, down criticizes, and comment
 * forwards to the comment listener. Whichever button was tapped, the popup is dismissed at the
 * end.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlework.diary.AwardDialog;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class BriefMenuClickListener implements View.OnClickListener {

	final BriefMenuWindow popup;
	
	BriefMenuClickListener(BriefMenuWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.brief_promote_btn:
			popup.diaryDialog = new AwardDialog(popup.activity, popup.brief.accountCode, new BriefAwardListener(this));
			popup.diaryDialog.show();
			break;
		case R.id.brief_raise_btn:
			// RaiseDismissListener writes this flag from the hint dialog's checkbox; while it is
			// true the hint is skipped and the vote is sent straight away.
			boolean isNotRaise = SettingSPUtil.getBoolean("circleBrief_cancleRaise");
			if(!isNotRaise) {
				// 未选择不再提示时先弹出提示框，确认后再投票
				ConfigurableDialog raiseDialog = new RankViewBuilder().createHintDialog(popup.activity, 5, 6);
				raiseDialog.setOnDismissListener(new RaiseDismissListener(this, raiseDialog));
				raiseDialog.setOkClickListener(new RaiseConfirmListener(this, raiseDialog));
			} else {
				popup.vote();
			}
			break;
		case R.id.brief_down_btn:
			popup.criticize(v);
			break;
		case R.id.cycle_comment_btn:
			if (null != popup.commentListener) {
				// The brief's seqNo is passed as the receiver and an empty string as workID.
				popup.commentListener.onComment(v, popup.brief, popup.brief.seqNo, "");
			}
			break;
		default:
			break;
		}
		popup.dismiss();
	}
}
