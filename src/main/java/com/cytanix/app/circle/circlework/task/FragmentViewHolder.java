/*
 * Holds one list row's two icon views and its name view, with a reference back to the owning
 * TaskAwardSelectFragment.
 */
package com.cytanix.app.circle.circlework.task;

import android.widget.ImageView;
import android.widget.TextView;

class FragmentViewHolder {

	final TaskAwardSelectFragment fragment;

	FragmentViewHolder(TaskAwardSelectFragment fragment) {
		this.fragment = fragment;
	}

	ImageView iconView;
	ImageView extraIconView;
	TextView nameView;

}
