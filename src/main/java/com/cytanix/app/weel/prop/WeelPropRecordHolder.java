/*
 * Holds one record row's views; WeelPropRecordAdapter stores it as the row tag so recycled rows
 * skip findViewById.
 */
package com.cytanix.app.weel.prop;

import android.widget.ImageView;
import android.widget.TextView;

class WeelPropRecordHolder {
	
	ImageView 	iconIv;
	TextView 	monthTv, nameTv, weightTv, timeTv;
	
	final WeelPropRecordAdapter adapter;
	
	WeelPropRecordHolder(WeelPropRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
