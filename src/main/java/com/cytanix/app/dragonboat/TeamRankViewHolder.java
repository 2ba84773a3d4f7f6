/*
 * Holds the six child views of a team rank row so TeamRankAdapter can refill recycled rows without
 * calling findViewById again.
 */
package com.cytanix.app.dragonboat;

import android.widget.ImageView;
import android.widget.TextView;

class TeamRankViewHolder {

	final TeamRankAdapter adapter;
	TextView rankTv;
	ImageView headIv;
	ImageView rubberIv;
	TextView nameTv;
	TextView awardTv;
	TextView countTv;
	
	TeamRankViewHolder(TeamRankAdapter adapter) {
		this.adapter = adapter;
	}
	
}
