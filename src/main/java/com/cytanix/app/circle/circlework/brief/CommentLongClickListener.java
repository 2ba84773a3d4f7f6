/*
 * Opens the brief loader's comment menu on a long press. The ownership flag is computed once at
 * construction: 1 when the comment's creator is the signed-in account, otherwise 0.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.CytanixActivity;

class CommentLongClickListener implements View.OnLongClickListener {

	final CommentAdapter adapter;
	private RankEntry entity;
	private RankItem comment;
	private int isOwn;

	public CommentLongClickListener(CommentAdapter adapter, RankEntry entity, RankItem comment) {
		this.adapter = adapter;
		this.entity = entity;
		this.comment = comment;

		if (comment.createCode == ((CytanixActivity) adapter.context).mApplication.getAccountCode()) {
			isOwn = 1;
		} else {
			isOwn = 0;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.activity.briefLoader.showCommentMenu(isOwn, entity, comment);
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}
}
