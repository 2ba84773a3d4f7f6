/*
 * Holds the views of one pool record row: the formatted id text, the more button and three slots
 * of head, name and weight, filled by PoolRecordAdapter.
 */
package com.cytanix.app.pool.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PoolRecordViewHolder {

	final PoolRecordAdapter adapter;
	
	PoolRecordViewHolder(PoolRecordAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView idTv, name1Tv, name2Tv, name3Tv;
	TextView fish1Tv, fish2Tv, fish3Tv;
	TextView moreTv;
	ImageView head1Iv, head2Iv, head3Iv;
	
	View person1Layout,person2Layout,person3Layout;
}
