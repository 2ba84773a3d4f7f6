/*
 * Callback for acting on a rank entry, given the anchor view, the entry, its author code and a
 * nickname.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

public interface CommentActionListener {
	
	public void onCommentAction (View anchor, RankEntry item, long createCode, String nickname);
}
