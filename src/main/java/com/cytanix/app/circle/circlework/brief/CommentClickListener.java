/*
 * Handles a tap on a comment row. If the signed-in account created the comment, the brief loader
 * opens the comment menu with flag 1; otherwise the activity makes that comment's author the reply
 * target, passing the author's code, the comment's raw time and the nickname.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.CytanixActivity;

class CommentClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	private RankEntry entity;
	private RankItem comment;

	public CommentClickListener(CommentAdapter adapter, RankEntry entity, RankItem comment) {
		this.adapter = adapter;
		this.entity = entity;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if (comment.createCode == ((CytanixActivity) adapter.context).mApplication.getAccountCode()) {
			adapter.activity.briefLoader.showCommentMenu(1, entity, comment);
		} else {
			adapter.activity.setReplyTarget(comment.createCode, comment.rawTime, comment.nickname);
		}
	}
}
