/*
 * Turns a brief-list reply into BriefInfo objects for BriefActivity and hands them to its adapter.
 * Each list entry carries a member record, decoded by MemberReply, and a nested map whose figure
 * list is walked in order. The first figure fills the brief's own fields. Each later figure
 * becomes a RankItem in votes (help-approvals and scores) or in replies (comments). On every
 * successful reply the activity's briefs list is cleared and rebuilt, and its pending flag is set
 * from the day check before the adapter is refreshed.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.logic.request.MemberReply;
import cn.cytanix.nemo.logic.request.LegacyInfoReply;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

import java.util.ArrayList;

class BriefListCallback extends EngineCallback {

    final BriefActivity briefActivity;

    BriefListCallback(BriefActivity activity) {
        super();
        briefActivity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        DebugUtil.printe("BriefActivity", "statusWord: " + resultCode);
        if (resultCode == 0 && reply != null) {
            // Clearing first means a repeated reply replaces the list instead of adding to it.
            briefActivity.briefs.clear();
            // Read once per reply and compared with each member's extraA in the day check below.
            long groupCode = reply.getLong(656);
            ArrayList<CytanixMap> arrayLists = reply.getList_CytanixMap(651);
            int size = arrayLists.size();
            for (int i = 0; i < size; i++) {
                CytanixMap map = arrayLists.get(i);
                BriefInfo brief = new BriefInfo();
                MemberReply member = new MemberReply();
                member.setData(map.getByteArray(809));
                // Reassigned for every entry, so the value computed for the last brief is the one
                // passed to the adapter at the end.
                briefActivity.pending = briefActivity.isSameDay(groupCode, member.extraA);
                brief.likeCount = member.levelE;
                brief.shareCount = member.posZ;
                // Holds the approve count, remark and figure list for this brief. With an empty
                // figure list, the brief keeps only its like and share counts, and seqNo and the
                // other head fields stay at their defaults.
                CytanixMap aFishDirtySystemByteFigure = map.getCytanixMap(688);
                int approveCount = (int) aFishDirtySystemByteFigure.getLong(679);
                String remark = aFishDirtySystemByteFigure.getString(256);
                ArrayList<CytanixMap> listFigures = aFishDirtySystemByteFigure.getList_CytanixMap(712);
                int figureSize = listFigures.size();
                for (int j = 0; j < figureSize; j++) {
                    CytanixMap figure = listFigures.get(j);
                    LegacyInfoReply debris = new LegacyInfoReply();
                    debris.setData(figure.getByteArray(650));
                    // Reassigned for each figure, so after the loop extra holds the bytes of the
                    // last figure.
                    brief.extra = figure.getByteArray(650);
                    String content = figure.getString(658);
                    // The first figure alone describes the brief itself; its position decides
                    // this, not its typeJ.
                    if (j == 0) {
                        brief.seqNo = member.seq;
                        brief.extraA = member.extraA;
                        brief.time = debris.expireTime;
                        brief.state = debris.versionH;
                        brief.replyCount = debris.lengthG;
                        // The brief and account codes come from the activity, not from the reply.
                        brief.briefCode = briefActivity.departCode;
                        brief.accountCode = briefActivity.entityCode;
                        brief.type = 16;
                        brief.content = content;
                        brief.approveCount = approveCount;
                        brief.remark = remark;
                        brief.reviewCount = debris.count;
                        // Score, second type and reject count are read only when the head figure's
                        // typeJ is 3; otherwise they keep their defaults.
                        if (debris.typeJ == 3) {
                            brief.score = debris.kindB;
                            brief.type2 = debris.kindC;
                            brief.rejectCount = debris.kindD;
                        }
                        // The digest is read at indexes 0 to 2, so a non-null digest needs at
                        // least three entries.
                        if (debris.digest != null) {
                            brief.commentCount = debris.digest[0];
                            brief.favorCount = debris.digest[1];
                            brief.viewCount = debris.digest[2];
                        }
                    } else {
                        // typeJ 4 marks a help-approval and typeJ 5 a score; both go into votes,
                        // told apart by kind 7 or 8.
                        if (debris.typeJ == 4) {
                            if (brief.votes == null) {
                                brief.votes = new SetArrayList<RankItem>(); // 帮忙审核通过也用这个字段存放
                            }
                            RankItem score = new RankItem();
                            score.rawTime = debris.lengthG;
                            score.timeMillis = debris.lengthG;
                            score.content = "帮忙审核通过"; // 通过
                            score.createCode = debris.uid;
                            score.kind = 7;
                            brief.votes.add(score);
                            // Marks the brief as already approved by the signed-in account when
                            // one of its help-approvals came from that account.
                            if (score.createCode == CytanixApp.getInstance().getAccountCode()) {
                                brief.audited = true;
                            }
                        } else if (debris.typeJ == 5) {
                            if (brief.votes == null) {
                                brief.votes = new SetArrayList<RankItem>();
                            }
                            RankItem score2 = new RankItem();
                            score2.rawTime = debris.lengthG;
                            score2.timeMillis = debris.lengthG;
                            score2.content = content;// 加分原因
                            // Unlike kind 7, a score stores the brief's sequence number as
                            // createCode and puts the figure's uid into parentCode.
                            score2.createCode = member.seq;
                            score2.parentCode = debris.uid;
                            score2.kind = 8;
                            brief.votes.add(score2);
                        } else {
                            if (brief.replies == null) {
                                brief.replies = new SetArrayList<RankItem>();
                            }
                            RankItem reply2 = new RankItem();
                            reply2.rawTime = debris.lengthG;
                            reply2.timeMillis = debris.lengthG;
                            reply2.content = content;
                            reply2.createCode = debris.uid;
                            reply2.parentCode = debris.serialE;
                            // 普通评论
                            reply2.kind = 1;
                            // Kind 2 needs both a non-zero versionH and a non-zero parent serial;
                            // otherwise the reply stays a top-level comment.
                            if (debris.versionH != 0 && debris.serialE != 0) {
                                // 评论的回复
                                reply2.kind = 2;
                            }
                            brief.replies.add(reply2);
                        }
                    }
                }
                briefActivity.briefs.add(brief);
            }
            // The adapter receives the activity's own list together with the pending flag from the
            // loop.
            briefActivity.adapter.setData(briefActivity.briefs, briefActivity.pending);
        } else {
            // Reached on a non-zero result, and also when a zero result comes with a null reply;
            // in both cases the brief list is left as it was.
            ToastUtil.toast(null, resultCode);
        }
    }

}
