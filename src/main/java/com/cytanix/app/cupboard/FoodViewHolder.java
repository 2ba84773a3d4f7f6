/*
 * Keeps the icon, name and amount views of one grid cell for reuse by RankFoodAdapter.
 */
package com.cytanix.app.cupboard;

import android.widget.ImageView;
import android.widget.TextView;

class FoodViewHolder {

	final RankFoodAdapter owner;
	ImageView icon;
	TextView nameText;
	TextView numText;
	
	FoodViewHolder(RankFoodAdapter owner) {
		this.owner = owner;
	}
	
}
