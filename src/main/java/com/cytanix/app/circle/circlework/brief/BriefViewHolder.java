/*
 * Holds the views of one brief row: counters, reward icon, content and lesson views, on top of the
 * shared ViewHolder fields. BriefListAdapter fills it once per inflated row and reuses it through
 * the row's tag.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.circlerank.layout.ViewHolder;

class BriefViewHolder extends ViewHolder {
	
	final BriefListAdapter adapter;
	
	BriefViewHolder(BriefListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView topView1;
	TextView topView2;
	TextView topView3;
	
	TextView topCommentView1;
	TextView topCommentView2;
	TextView topCommentView3;
	
	ImageView rewardIcon;
	
	TextView contentView;
	
	ImageView lessonIcon;
	TextView lessonText;
}
