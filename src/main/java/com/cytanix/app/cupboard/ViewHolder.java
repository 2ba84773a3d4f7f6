/*
 * Holds one row's views, so FoodRecordAdapter looks them up only when the row is inflated.
 */
package com.cytanix.app.cupboard;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	
	final FoodRecordAdapter adapter;
	ImageView headView;
	TextView nameView;
	TextView addressView;
	TextView weightView;
	
	ViewHolder(FoodRecordAdapter cytanixAdapter) {
		adapter = cytanixAdapter;
	}
	
}
