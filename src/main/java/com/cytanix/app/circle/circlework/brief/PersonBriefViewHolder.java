/*
 * Caches the brief text and lesson views alongside those inherited from ViewHolder; the adapter
 * reference is fixed at construction, and this class sets none of the view fields.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.circlerank.layout.ViewHolder;

/**
 * Adds the brief text and lesson views to the shared holder. The adapter uses avatarView as the
 * comment button.
 */
class PersonBriefViewHolder extends ViewHolder {

	final BriefAdapter adapter;

	PersonBriefViewHolder(BriefAdapter adapter) {
		this.adapter = adapter;
	}


	TextView contentView;
	ImageView lessonIcon;
	TextView lessonView;
	
}
