/*
 * Rebuilds the activity's brief list from a load reply. Each outer group carries a MemberReply
 * whose fields set activity counters. Each inner map becomes one BriefInfo built from its entry
 * list: the first entry fills the brief itself, and later entries become votes (typeJ 4 or 5) or
 * replies (any other typeJ). The finished list goes to the adapter through setItems, followed by
 * refreshCounts.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.logic.request.LegacyInfoReply;
import cn.cytanix.nemo.logic.request.MemberReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

import java.util.ArrayList;

class BriefLoadCallback extends EngineCallback {

	final BriefPersonActivity activity;

	BriefLoadCallback(BriefPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap result) {
		DebugUtil.printe("BriefActivity", "statusWord: " + statusWord);

		// Returning before the clear keeps the old list on a failed or empty reply.
		if (statusWord != 0 || result == null) return;

		activity.briefs.clear();
		byte[] extra;
		result.getString(787);
		ArrayList<CytanixMap> list_5 = result.getList_CytanixMap(651);
		for (CytanixMap map_5 : list_5) {
			MemberReply group = new MemberReply();
			group.setData(map_5.getByteArray(809));
			// Overwritten for each group, so with two groups the second group's values remain.
			activity.commentCount1 = group.levelE;
			activity.commentCount2 = group.posZ;

			ArrayList<CytanixMap> list_6 = map_5.getList_CytanixMap(688);

			int nCount = list_6.size();
			for (int indexN = 0; indexN < nCount; indexN++) {
				CytanixMap map_6 = list_6.get(indexN);
				int count = (int) map_6.getLong(679);
				String lesson = map_6.getString(256);

				ArrayList<CytanixMap> list_7 = map_6.getList_CytanixMap(712);

				BriefInfo bean = new BriefInfo();

				int jCount = list_7.size();
				for (int indexJ = 0; indexJ < jCount; indexJ++) {
					CytanixMap map_7 = list_7.get(indexJ);

					LegacyInfoReply entry = new LegacyInfoReply();
					entry.setData(map_7.getByteArray(650));
					
					extra = map_7.getByteArray(650);
					// Set from every entry, so a brief ends up holding its last entry's bytes,
					// which submitCheck later sends.
					bean.extra = extra;

					String content = map_7.getString(658);
					// The first entry's lengthG becomes replyCount, which PersonBriefCheckCallback
					// uses to find this brief again.
					if (indexJ == 0) {
						bean.seqNo = group.seq;// 用户的动作码
						bean.extraA = group.extraA; // 业绩
						bean.time = entry.expireTime;
						bean.state = entry.versionH; // 电子简报状态
						bean.replyCount = entry.lengthG; // 最后一行是回复简报（的动作），即回复（动作）码
						bean.briefCode = activity.department; // 电子简报的简报码
						bean.accountCode = activity.entityCode; // 发简报者的账号码(动作的用户A码)，指用户节点
						bean.approveCount = count; // 审核次数
						bean.remark = lesson; // 课程名称
						bean.type = 16; // 换行类型
						bean.content = content;

						// The activity totals come only from the first brief's first entry. The
						// digest is read at indexes 0 to 2, so it needs at least three elements.
						if (indexN == 0) {
							activity.commentCount3 = entry.count; // 评论总共次数

							if(entry.digest != null) {
								activity.topCount3 = entry.digest[0];
								activity.topCount2 = entry.digest[1];
								activity.topCount1 = entry.digest[2];
							}

						}

						// Only a typeJ 3 head entry sets score, type2 and rejectCount; other
						// briefs keep their defaults.
						if (entry.typeJ == 3) {
							bean.score = entry.kindB; // 分数
							bean.type2 = entry.kindC; // 课时单位
							bean.rejectCount = entry.kindD; // 拒绝次数
						}

					} else if (entry.typeJ == 4) {
						if (bean.votes == null) {
							bean.votes = new SetArrayList<RankItem>();
						}

						RankItem rankItem = new RankItem();
						rankItem.rawTime = entry.lengthG;
						rankItem.timeMillis = entry.lengthG;
						rankItem.content = "帮忙审核通过";
						rankItem.createCode = entry.uid;
						rankItem.kind = 7;
						bean.votes.add(rankItem);

						// An approval vote by the current account marks the brief audited, which
						// disables its approval icon in the adapter.
						if (rankItem.createCode == CytanixApp.getInstance().getAccountCode()) {
							bean.audited = true;
						}
					} else if (entry.typeJ == 5) {
						if (bean.votes == null) {
							bean.votes = new SetArrayList<RankItem>();
						}

						RankItem rankItem = new RankItem();
						rankItem.rawTime = entry.lengthG;
						rankItem.timeMillis = entry.lengthG;
						rankItem.content = content;
						// Unlike typeJ 4, the creator here is the group's seq and the entry uid
						// becomes the parent.
						rankItem.createCode = group.seq;
						rankItem.parentCode = entry.uid;
						rankItem.kind = 8;
						bean.votes.add(rankItem);

					} else {
						if (bean.replies == null) {
							bean.replies = new SetArrayList<RankItem>();
						}

						RankItem comment = new RankItem();
						comment.rawTime = entry.lengthG;
						comment.content = content;
						comment.createCode = entry.uid;
						comment.parentCode = entry.serialE;
						comment.kind = 1;
						// A reply becomes kind 2 only when both versionH and serialE are non-zero;
						// otherwise it stays kind 1.
						if (entry.versionH != 0 && entry.serialE != 0) {
							comment.kind = 2;
						}

						bean.replies.add(comment);
					}
				}
				
				activity.briefs.add(bean);
			}
		}

		activity.adapter.setItems(activity.briefs);

		activity.refreshCounts();
	}
}
