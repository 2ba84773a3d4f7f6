/*
 * Caches the views of one record row so GiftRecordAdapter looks them up once per inflated row and
 * reuses them when the row is recycled.
 */
package com.cytanix.app.gift.wish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RecordViewHolder {//礼物记录，头像，名字，福气值占比，等组件
	final GiftRecordAdapter adapter;
	
	RecordViewHolder(GiftRecordAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView icon;
	TextView name;
	TextView weight;
	TextView percent;
	
	LinearLayout topLayout;
	TextView topText;
	View bottomView;
}
