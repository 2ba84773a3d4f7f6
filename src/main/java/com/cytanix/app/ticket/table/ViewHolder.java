/*
 * Holds the name label and both icons of one inflated row, stored as the row view's tag so they
 * can be reused.
 */
package com.cytanix.app.ticket.table;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final TableAdapter adapter;
	ImageView goIcon;
	ImageView deleteIcon;
	TextView nameText;

	ViewHolder(TableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
