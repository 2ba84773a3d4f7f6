/*
 * Cached child views of one grid cell, kept as the cell's tag. label is filled in only for text
 * cells.
 */
package com.cytanix.app.widgets.face.pageview;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView icon;
	TextView label;
	final FaceGridAdapter adapter;
	ViewHolder(FaceGridAdapter adapter) {
		this.adapter = adapter;
	}
}
