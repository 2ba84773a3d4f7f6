/*
 * Handles a tap on a comment author's name. On the viewer's own comment it opens the delete, copy
 * and cancel menu through showCommentMenu(1, ...). On anyone else's comment it forwards the tap to
 * the renderer's rank listener, if one is set.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.clicktextview.NameClickListener;

class CommentClickListener implements NameClickListener {

	private RankEntry rankItem;
	private RankItem commentItem;
	final CommentListRenderer owner;
	
	public CommentClickListener (CommentListRenderer owner, RankEntry rankItem, RankItem commentItem) {
		this.owner = owner;
		this.rankItem = rankItem;
		this.commentItem = commentItem;
	}
	
	@Override
	public void onNameClick(View v, String mName) {
		// Assumes owner.context is an CytanixActivity; any other Context throws
		// ClassCastException.
		if(commentItem.createCode == ((CytanixActivity) owner.context).mApplication.getAccountCode()) {
			owner.showCommentMenu(1, rankItem, commentItem);
		}
		else {
			if(owner.rank != null) {
				owner.rank.OnPopupWindowListener(v, rankItem, commentItem.createCode, commentItem.rawTime, mName);
			}
			
		}
	}
}
