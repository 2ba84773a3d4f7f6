/*
 * Groups the views of one comment row so they are looked up once; the constructor sets only the
 * owner, and the package-visible view fields stay null until code in this package assigns them.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.clicktextview.CommentClickTextView;

class ViewHolder {

	final CommentAdapter owner;
	
	View root;
	
	ImageView icon;
	TextView contentText;
	CommentClickTextView commentText;
	RelativeLayout container;
	ImageView picture;
	
	ViewHolder(CommentAdapter owner) {
		this.owner = owner;
	}
}
