/*
 * Opens the comment menu on a long press of a name, using type 1 (with delete) for the viewer's
 * own comment and type 0 otherwise.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.clicktextview.NameLongClickListener;

class CommentLongClickListener implements NameLongClickListener {

	private RankEntry rankItem;
	private RankItem commentItem;
	private int menuType;
	final CommentListRenderer owner;
	
	public CommentLongClickListener (CommentListRenderer owner, RankEntry rankItem, RankItem commentItem) {
		this.owner = owner;
		this.rankItem = rankItem;
		this.commentItem = commentItem;
		
		// Decided once here, so the menu keeps this choice even if the account changes later. The
		// cast requires owner.context to be an CytanixActivity.
		if (commentItem.createCode == ((CytanixActivity) owner.context).mApplication.getAccountCode()) {
			menuType = 1;
		}
		else {
			menuType = 0;
		}
	}
	
	@Override
	public boolean onNameLongClick(View view) {
		owner.showCommentMenu(menuType, rankItem, commentItem);
		return true;
	}
}
