/*
 * Adapts the inherited comment list renderer by overriding its two name hooks. Each hook writes
 * into the RankItem the work employee name that InfoLoader returns for the given total and one of
 * the item's codes.
 */
package com.cytanix.app.circle.circlework;

import android.content.Context;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.comment.CommentListRenderer;
import com.cytanix.app.circle.circlerank.data.RankItem;

/**
 * A comment list whose sender and receiver names are work employee names found by total and code.
 */
public class EmployeeCommentRenderer extends CommentListRenderer {

    public EmployeeCommentRenderer(Context context) {
        super(context);
    }

    @Override
    protected void resolveSenderName(long total, RankItem item) {
        // The sender name comes from createCode.
        item.nickname = CytanixApp.getInfoLoader().getWorkEmployeeName(total, item.createCode).toString();
    }

    /**
     * parentCode identifies the replied-to employee; calling toString on a null lookup result
     * would throw.
     */
    @Override
    protected void resolveReceiverName(long total, RankItem item) {
        //被回复者名称（回复别的评论时）
        item.subName = CytanixApp.getInfoLoader().getWorkEmployeeName(total, item.parentCode).toString();
    }

}
