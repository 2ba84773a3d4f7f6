/*
 * Holds the views of one match list row once they have been looked up, so the adapter need not
 * search for them again when the row is reused. Each field stays null until the adapter fills it.
 */
package com.cytanix.app.dragonboat;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the row views of the manager's match list: the ongoing-match row fills the match fields,
 * the finished-match row the history fields.
 */
class BoatListItemViewHolder {
	RelativeLayout detailView;
	ImageView headView;
	TextView nameView;
	TextView matchAddView;
	TextView matchNameView;
	TextView dayView;
	TextView dayLeftView;
	TextView countView;
	TextView countLeftView;
	TextView awardLevelView;
	/**
	 * These are eight separate fields, one per rank line, not an array.
	 */
	TextView rankView1, rankView2, rankView3, rankView4, rankView5, rankView6, rankView7, rankView8;
	Button addCountButton;
	TextView historyAwardCountView;
	TextView historyTotalCountView;
	TextView historyPersonCountView;

	final BoatListAdapter adapter;

	BoatListItemViewHolder(BoatListAdapter adapter) {
		this.adapter = adapter;
	}
}
