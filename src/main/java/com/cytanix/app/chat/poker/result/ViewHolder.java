/*
 * Holds the views of one result row, with exactly 13 card image slots, so recycled rows can be
 * rebound without further lookups.
 */
package com.cytanix.app.chat.poker.result;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	
	final Game13DetailAdapter adapter;
	
	TextView nameView;
	TextView totalView;
	TextView resultView;
	TextView specialView;
	ImageView[] cardViews;
	
	ViewHolder(Game13DetailAdapter adapter) {
		this.adapter = adapter;
		this.cardViews = new ImageView[13];
	}
}
