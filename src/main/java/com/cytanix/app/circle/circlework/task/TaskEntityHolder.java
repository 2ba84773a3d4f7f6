/*
 * Keeps the icon and title views of one entity row so that a recycled row can skip the view
 * lookups.
 */
package com.cytanix.app.circle.circlework.task;

import android.widget.ImageView;
import android.widget.TextView;

class TaskEntityHolder {
	final TaskEntityAdapter adapter;

	TaskEntityHolder(TaskEntityAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView icon;
	TextView title;
}
