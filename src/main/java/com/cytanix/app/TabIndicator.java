/*
 * Plain holder with no behaviour: the constructor creates the two int-keyed maps empty, and the
 * views, selected and timestamp are left for other code to fill.
 */
package com.cytanix.app;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views and per-key state of one main tab's badge and dot.
 */
class TabIndicator {

	final MainSimpleActivity   activity;
	final SparseIntArray       counts;
	final SparseBooleanArray   flags;

	ImageView iconView;
	TextView textView;

	boolean 	  selected;
	long    	  timestamp;

	TabIndicator(MainSimpleActivity activity) {
		this.activity = activity;
		counts = new SparseIntArray();
		flags = new SparseBooleanArray();
	}
}
