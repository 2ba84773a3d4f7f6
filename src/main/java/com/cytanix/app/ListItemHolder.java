package com.cytanix.app;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views and per-item state for one list row.
 */
class ListItemHolder {

	final MainSimpleActivity   activity;
	final SparseIntArray       intValues;
	final SparseBooleanArray   boolValues;

	ImageView iconView;
	TextView titleView;

	boolean 	  selected;
	long    	  timestamp;

	ListItemHolder(MainSimpleActivity activity) {
		this.activity = activity;
		intValues = new SparseIntArray();
		boolValues = new SparseBooleanArray();
	}
}
