/*
 * Handles the engine's reply to a review submission from BriefDetailActivity. On success it adds a
 * review vote for the current account to the brief, marks the brief audited and refreshes the
 * comment adapter. Codes 522 to 527 get their own toasts, and any other failure shows a generic
 * toast with the code.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.Toast;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

class ReviewCallback extends EngineCallback {

	final BriefDetailActivity activity;

	ReviewCallback(BriefDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int respond, CytanixMap reMap) {
		if (respond == 0) {
			Toast.makeText(activity, "审核成功", Toast.LENGTH_LONG).show();

			// 审核人自己加到列表里
			if (activity.brief.votes == null) {
				// votes can be null before the first vote, so the list is created before the add.
				activity.brief.votes = new SetArrayList<RankItem>();
			}
			RankItem vote = new RankItem();
			if (reMap != null) {
				// The raw time from reply key 689 also serves as the display time; with a null
				// reply both keep their defaults.
				vote.rawTime = reMap.getLong(689);
				vote.timeMillis = vote.rawTime;
			}
			vote.content = "帮忙审核通过";
			vote.createCode = CytanixApp.getInstance().getAccountCode();
			// Kind 7 with the fixed content marks this entry as a review approval among the votes
			// the adapter lists first.
			vote.kind = 7;
			activity.brief.votes.add(vote);
			activity.brief.audited = true;
			activity.adapter.updateOnTime(activity.brief);
		} else if (respond == 522) {
			ToastUtil.toast("核审提交失败，核审者不是此组织成员");
		} else if (respond == 523) {
			ToastUtil.toast("核审提交失败，找不到此记录");
		} else if (respond == 524) {
			ToastUtil.toast("核审提交失败，找不到此记录");
		} else if (respond == 527) {
			ToastUtil.toast("此简报已经复核过");
		} else {
			ToastUtil.toast("核审提交失败", respond);
		}
	}
}
