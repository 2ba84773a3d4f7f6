/*
 * Opens the pool screen for the add-fish notice it was built with, through the adapter's context;
 * createView makes a new listener on each call so the message always matches the row.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.pool.PoolMainActivity;

class PoolAddFishClickListener implements View.OnClickListener {
	
	final PoolAddFishAdapter adapter;
	final ChatCommonData item;
	
	PoolAddFishClickListener(PoolAddFishAdapter adapter, ChatCommonData item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Opens the pool given by extraLongA4 and extraLongA2, with both trailing arguments always
		// 0.
		PoolMainActivity.start(adapter.context, item.extraLongA4, item.extraLongA2, 0, 0);
	}
	
}
