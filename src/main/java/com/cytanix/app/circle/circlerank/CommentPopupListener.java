/*
 * Passes action clicks from a feed entry's action popup to the adapter's popup listener, but only
 * for the comment button.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.comment.CommentActionListener;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.heshan.jingwu.app.R;

class CommentPopupListener implements CommentActionListener {

	final PopupClickListener outer;
	
	CommentPopupListener(PopupClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onCommentAction(View v, RankEntry entity, long value, String name) {
		// Clicks are dropped if the adapter has no listener or the view is not the comment button.
		if (outer.adapter.listener != null && v.getId() == R.id.cycle_comment_ibtn) {
			// The incoming value is not passed on, and both numeric arguments are sent as 0L.
			outer.adapter.listener.OnPopupWindowListener(v, entity, 0L, 0L, name);
		}
	}
	
}
