/*
 * Keeps one confirm row's icon and name views so that ConfirmAdapter can bind them again without
 * looking them up.
 */
package com.cytanix.app.circle.circlework.invite;

import android.widget.ImageView;
import android.widget.TextView;

class ConfirmViewHolder {
	
	final ConfirmAdapter adapter;
	
	ConfirmViewHolder(ConfirmAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView icon;
	TextView name;
}
