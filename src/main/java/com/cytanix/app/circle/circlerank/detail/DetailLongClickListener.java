/*
 * Opens the comment menu when a comment row is long-pressed. It passes the adapter's renderer the
 * entry, the comment and a flag saying whether the signed-in account wrote that comment.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.CytanixActivity;

class DetailLongClickListener implements View.OnLongClickListener {

	final CommentAdapter owner;
	
	private RankEntry cycle;
	private RankItem comment;
	
	/**
	 * 1 when the comment's createCode equals the current account code, else 0; it is fixed once,
	 * at construction.
	 */
	private int isSelf;
	
	/**
	 * owner.context must be a CytanixActivity, or the cast in the body throws.
	 */
	public DetailLongClickListener(CommentAdapter owner, RankEntry cycle, RankItem comment) {
		this.owner = owner;
		
		this.cycle = cycle;
		this.comment = comment;
		//评论是否为自己所发
		if(comment.createCode == ((CytanixActivity) owner.context).mApplication.getAccountCode()) {
			this.isSelf = 1;			
		} else {
			this.isSelf = 0;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		
		owner.commentRenderer.showCommentMenu(this.isSelf, cycle, comment);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
