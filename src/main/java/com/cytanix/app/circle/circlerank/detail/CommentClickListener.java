/*
 * Handles a tap on a comment row. The viewer's own comment opens the comment menu, and anyone
 * else's comment opens the reply input aimed at its author.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.CytanixActivity;

/**
 * 对应id comment_rlyt
 * 
 */
class CommentClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	private RankEntry item;
	private RankItem comment;

	public CommentClickListener(CommentAdapter adapter, RankEntry item, RankItem comment) {
		this.adapter = adapter;
		this.item = item;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// Assumes the adapter's context is an CytanixActivity.
		if (comment.createCode == ((CytanixActivity) adapter.context).mApplication.getAccountCode()) {
			// The match is made by comparing the comment's createCode with the signed-in account
			// code.
			adapter.commentRenderer.showCommentMenu(1, item, comment);
		} else {
			// With no listener the tap does nothing. Otherwise the comment's rawTime is passed as
			// the reply id, which DetailActivity uses as the draft key.
			if (adapter.listener != null) {
				adapter.listener.OnPopupWindowListener(v, item, comment.createCode, comment.rawTime, comment.nickname);
			}
		}
	}

}
