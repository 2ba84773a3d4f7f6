/*
 * Caches a row's child views so that recycled rows skip findViewById; deleteView is set only for
 * slide rows.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView headView;
	TextView nameView;
	ImageView companyView;
	View deleteView;
	final EntitySelectAdapter adapter;

	ViewHolder(EntitySelectAdapter adapter) {
		this.adapter = adapter;
	}
}
