/*
 * Keeps the views of one TaskAskerAdapter row, so getView can rebind a recycled row through its
 * tag. The measured width of awardLayout is passed to the row's scroll view.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {

	final TaskAskerAdapter adapter;

	ItemViewHolder(TaskAskerAdapter adapter) {
		this.adapter = adapter;
	}

	RelativeLayout rootLayout;
	ImageView headIcon;
	TextView distanceView;
	TextView nameView;
	TextView medalView;
	TextView statusView;
	TextView timeView;

	View awardLayout;

}
