package com.cytanix.app.circle.circlework.brief;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.circlerank.layout.ViewHolder;

/**
 * Adds the brief text and lesson views to the shared holder. The adapter uses avatarView as the
 * comment button.
 */
class BriefViewHolder2 extends ViewHolder {

	final BriefAdapter adapter;

	BriefViewHolder2(BriefAdapter adapter) {
		this.adapter = adapter;
	}


	TextView contentView;
	ImageView lessonIcon;
	TextView lessonView;
	
}
