package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PoolSystemHolder2 {

	final PoolSystemAdapter2 adapter;
	
	TextView timeTv;
	TextView contentTv;
	ImageView nextIv;
	View layoutView;
	
	PoolSystemHolder2(PoolSystemAdapter2 adapter) {
		this.adapter = adapter;
	}
	
}
