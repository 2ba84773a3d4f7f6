package com.cytanix.app.circle.circlework.query;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one search row, attached as the row's tag for reuse.
 */
class ViewHolder {
	
	final SearchSignAdapter adapter;
	ImageView headView;
	TextView nameView;
	View careView;
	
	ViewHolder(SearchSignAdapter adapter) {
		this.adapter = adapter;
	}

}
