/*
 * Handles the reply to sending a comment on a brief. On status 0 it shows a success toast, appends
 * a locally built comment to the matching brief and redraws the list. Statuses 522 and 523 share
 * one failure message, 524 has its own, and any other code is shown with the generic failure text.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

import java.util.ArrayList;

class BriefSubmitCallback extends EngineCallback {

	final BriefPersonActivity activity;
	final BriefInfo item;
	final String content;
	final long replyAccountCode;

	BriefSubmitCallback(BriefPersonActivity activity, BriefInfo item, String content, long replyAccountCode) {
		this.activity = activity;
		this.item = item;
		this.content = content;
		this.replyAccountCode = replyAccountCode;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap map) {
		if (statusCode == 0) {
			ToastUtil.toast("发送评论成功");

			// The match is by reference, so if a reload has replaced the adapter's briefs with new
			// objects, nothing matches and the comment is not added locally.
			ArrayList<BriefInfo> briefs = activity.adapter.getItems();
			int size = briefs.size();
			for (int i = 0; i < size; i++) {
				BriefInfo brief = briefs.get(i);
				// Only the brief that was commented on gets the comment.
				if (brief == item) {
					if (brief.replies == null) {
						brief.replies = new SetArrayList<RankItem>();
					}

					RankItem comment = new RankItem();
					// Without a map, rawTime stays unset. PersonBriefDeleteCommentCallback matches on
					// rawTime.
					if (map != null) {
						comment.rawTime = map.getLong(689);
					}

					comment.content = content;
					// The new comment is credited to the current account.
					comment.createCode = CytanixApp.getInstance().getAccountCode();
					
					comment.kind = 1;
					// A non-zero reply target makes this a kind 2 comment whose parentCode is that
					// account.
					if (replyAccountCode != 0) {
						comment.kind = 2;
						comment.parentCode = replyAccountCode;
					}

					brief.replies.add(comment);
					activity.adapter.notifyDataSetChanged();
					break;
				}
			}
		} else if (statusCode == 522) {
			ToastUtil.toast("发送评论失败，你不是此组织成员");
		} else if (statusCode == 523) {
			ToastUtil.toast("发送评论失败，你不是此组织成员");
		} else if (statusCode == 524) {
			ToastUtil.toast("发送评论失败，找不到此简报");
		} else {
			ToastUtil.toast("发送评论失败", statusCode);
		}
	}
}
