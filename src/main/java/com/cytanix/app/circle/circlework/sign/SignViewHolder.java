/*
 * Holds references to the views of one detail row together with the DetailAdapter it belongs to;
 * it has no behaviour of its own.
 */
package com.cytanix.app.circle.circlework.sign;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SignViewHolder {

	ImageView iconIv;
	TextView titleTv;
	TextView subtitleTv;
	TextView timeTv;
	ImageView badgeIv;
	TextView countTv;
	TextView stateTv;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;
	TextView noteTv;
	TextView dateTv;
	TextView moreTv;
	
	final DetailAdapter owner;
	
	SignViewHolder(DetailAdapter owner) {
		this.owner = owner;
	}
	
}
