/*
 * Caches the five TextViews of a lesson row so LessonAdapter looks them up only when it inflates
 * the row.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.TextView;

class LessonViewHolder {
	
	TextView nameView;
	TextView sumView;
	TextView dayView;
	TextView monthView;
	TextView yearView;
	
	final LessonAdapter adapter;
	
	LessonViewHolder(LessonAdapter adapter) {
		this.adapter = adapter;
	}
}
