package com.cytanix.app.circle.circlerank.detail.card;

import android.view.View;

import com.cytanix.app.circle.circlerank.comment.CommentActionListener;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Passes only the comment button's action on to the item's listener. Other popup actions are
 * ignored here.
 */
class PopupActionListener implements CommentActionListener {

	final MoreClickListener owner;
	
	PopupActionListener(MoreClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCommentAction(View view, RankEntry cycle, long cytanixCount, String friendName) {
		// The two 0L arguments are passed in place of the cytanixCount received here, which is not
		// forwarded.
		if (owner.owner.listener != null && view.getId() == R.id.cycle_comment_ibtn) {
			//评论
			owner.owner.listener.OnPopupWindowListener(view, cycle, 0L, 0L, friendName);
		}
	}

}
