/*
 * Holds the views of one nearby row, including an image array and an action button, so the row can
 * be reused.
 */
package com.cytanix.app.cupboard;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class NearbyViewHolder {

	final CupboardNearbyAdapter owner;
	ImageView icon;
	TextView nameText;
	Button actionButton;
	ImageView[] images;
	TextView numText;
	
	NearbyViewHolder(CupboardNearbyAdapter owner) {
		this.owner = owner;
	}
	
}
