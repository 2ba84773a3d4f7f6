/*
 * Opens the personal page of a comment's author when the avatar is tapped, starting it from the
 * context of the adapter that made the listener.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.view.View;

import com.cytanix.app.circle.circlerank.PersonActivity;
import com.cytanix.app.circle.circlerank.data.RankItem;

/**
 * 评论者头像点击，跳转到个人空间
 */
class AvatarClickListener implements View.OnClickListener {
	
	final CommentAdapter adapter;
	final RankItem comment;
	
	AvatarClickListener(CommentAdapter adapter, RankItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		// The author is identified only by the comment's createCode.
		PersonActivity.start(adapter.context, comment.createCode);
	}
	
}
