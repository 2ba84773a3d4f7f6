/*
 * Handles the server's answer to a comment submitted on a brief. On success it finds the brief in
 * the adapter's list that has the same seqNo. It appends a RankItem built from the submitted text
 * and the signed-in account, then refreshes the adapter so the comment appears without a reload.
 * Known failure codes get their own messages.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

import java.util.ArrayList;

class CommentCallback extends EngineCallback {

    final BriefActivity briefActivity;
    /** 评论请求对应的简报 */
    final BriefInfo brief;
    /**
     * The comment text as submitted, used as the new item's content.
     */
    final String text;
    /** 0表示直接评论，否则表示回复给此评论者 */
    final long replyTo;

    CommentCallback(BriefActivity activity, BriefInfo briefInfo, String text, long replyTo) {
        super();
        briefActivity = activity;
        brief = briefInfo;
        this.text = text;
        this.replyTo = replyTo;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        DebugUtil.printe("BriefAdapter", "statusWord:" + resultCode);
        if (resultCode == 0) {
            ToastUtil.toast("提交评论成功");
            // Matching is by seqNo against the adapter's current list. If no brief matches,
            // nothing is added and nothing is refreshed.
            ArrayList<BriefInfo> list = briefActivity.adapter.getBriefs();
            int size = list.size();
            BriefInfo briefInfo;
            for (int i = 0; i < size; i++) {
                briefInfo = list.get(i);
                if (briefInfo.seqNo == brief.seqNo) {
                    if (briefInfo.replies == null) {
                        briefInfo.replies = new SetArrayList<RankItem>();
                    }
                    RankItem reply2 = new RankItem();
                    // The timestamp is taken from the reply when there is one; with a null reply
                    // both time fields stay at their defaults.
                    if (reply != null) {
                        reply2.timeMillis = reply2.rawTime = reply.getLong(689);
                    }
                    reply2.content = text;
                    reply2.createCode = CytanixApp.getInstance().getAccountCode();
                    // 普通评论
                    reply2.kind = 1;
                    // A non-zero replyTo makes this a kind-2 reply whose parent is that
                    // commenter, the same kind the list loader gives.
                    if (replyTo != 0) {
                        reply2.kind = 2;
                        reply2.parentCode = replyTo;
                    }
                    briefInfo.replies.add(reply2);
                    briefActivity.adapter.notifyDataSetChanged();
                    // Stops at the first match, so only one brief receives the comment.
                    return;
                }
            }
        } else if (resultCode == 522) {
            ToastUtil.toast("提交评论失败，你不是此组织成员");
        } else if (resultCode == 523) {
            ToastUtil.toast("提交评论失败，被评论者不是此组织成员");
        } else if (resultCode == 524) {
            ToastUtil.toast("提交评论失败，找不到此简报");
        } else {
            // Any other failure code is shown together with the general failure message.
            ToastUtil.toast("提交评论失败", resultCode);
        }
    }

}
