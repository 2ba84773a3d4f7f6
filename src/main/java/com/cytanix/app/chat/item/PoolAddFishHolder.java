/*
 * createView fills text and container once at inflation and then reads this holder back on every
 * reuse.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of one pool add-fish row, keyed on its view by the layout id.
 */
class PoolAddFishHolder {
	
	final PoolAddFishAdapter adapter;
	
	TextView text;
	View container;
	
	PoolAddFishHolder(PoolAddFishAdapter adapter) {
		this.adapter = adapter;
	}
	
}
