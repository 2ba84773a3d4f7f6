/*
 * Caches the text and checkbox of one inflated row so CycleHideAdapter can rebind it without
 * looking the views up again.
 */
package com.cytanix.app.circle.circlerank.inform;

import android.widget.CheckBox;
import android.widget.TextView;

class CycleHideViewHolder {
	
	final CycleHideAdapter adapter;
	
	TextView text;
	CheckBox checkBox;

	CycleHideViewHolder(CycleHideAdapter adapter) {
		this.adapter = adapter;
	}	
}
