/*
 * Caches the views of one comment row. They are found once when the row is inflated and stored as
 * the row's tag, so CommentAdapter skips findViewById calls when a row is recycled.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.clicktextview.CommentClickTextView;

class CommentViewHolder {

	final CommentAdapter adapter;

	RelativeLayout commentLayout;
	View divider;
	ImageView commentIcon;

	ImageView userIcon;
	CommentClickTextView userName;
	TextView content;

	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
