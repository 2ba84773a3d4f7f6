/*
 * Views of one rank row as looked up by RankFiveAdapter.getRankView; each array holds five views,
 * and index j belongs to the same column in every array.
 */
package com.cytanix.app.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ElementViewHolder {
	TextView[]	rankViews;
	ImageView[] headViews;
	TextView[] 	elementViews;
	TextView	timeView;
	TextView	dateView;
	TextView[]	countViews;
	TextView[]	championViews;
	View[]		topLayouts;
	View[]		rankLayouts;
	View		dateLayout;
	
	final RankFiveAdapter adapter;
	
	ElementViewHolder(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}
}
