/*
 * Holds the looked-up views of one JoinAdapter row, together with the adapter that owns them.
 */
package com.cytanix.app.dragonboat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BoatSlotViewHolder {
	ImageView headImage;
	TextView nameText;
	ImageView iconImage;
	View dayView;
	View detailView;
	TextView countText;
	TextView matchText;
	
	final JoinAdapter helper;
	
	BoatSlotViewHolder(JoinAdapter helper) {
		this.helper = helper;
	}
}
