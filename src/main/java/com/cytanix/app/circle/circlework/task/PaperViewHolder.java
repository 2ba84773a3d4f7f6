/*
 * Holds one paper row's icon and name views and is kept as the row's tag for reuse.
 */
package com.cytanix.app.circle.circlework.task;

import android.widget.ImageView;
import android.widget.TextView;

class PaperViewHolder {

	ImageView iconView;
	TextView nameView;

	final PaperAdapter adapter;

	PaperViewHolder(PaperAdapter adapter) {
		this.adapter = adapter;
	}

}
