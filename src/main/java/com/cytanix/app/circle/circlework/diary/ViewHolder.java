/*
 * Caches a history row's time and content text views, so a recycled row skips the view lookups.
 */
package com.cytanix.app.circle.circlework.diary;

import android.widget.TextView;

class ViewHolder {
	
	final SummaryHistoryAdapter adapter;
	
	TextView timeTv;
	TextView contentTv;

	ViewHolder(SummaryHistoryAdapter adapter){
		this.adapter = adapter;
	}
}
