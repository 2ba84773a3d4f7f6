package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of one pool system-2 row, keyed on its view by the layout id.
 */
class PoolSystem2Holder {
	
	final PoolSystem2Adapter adapter;
	
	TextView text;
	View container;
	
	PoolSystem2Holder(PoolSystem2Adapter adapter) {
		this.adapter = adapter;
	}
	
}
