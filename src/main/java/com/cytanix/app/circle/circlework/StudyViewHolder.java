/*
 * Holds the head and name views of one study row so StudyListAdapter can reuse them.
 */
package com.cytanix.app.circle.circlework;

import android.widget.ImageView;
import android.widget.TextView;

class StudyViewHolder {
	
	ImageView headView;
	TextView  nameView;
	
	final StudyListAdapter adapter;
	
	StudyViewHolder(StudyListAdapter adapter){
		this.adapter = adapter;
	}
}
