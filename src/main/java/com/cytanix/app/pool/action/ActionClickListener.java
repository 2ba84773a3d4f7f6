/*
 * Click handler for one action row: it passes the row's key-48 value to
 * PoolActionListActivity.deleteAction.
 */
package com.cytanix.app.pool.action;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class ActionClickListener implements View.OnClickListener {

	final PoolActionAdapter adapter;
	final CytanixMap item;
	
	ActionClickListener(PoolActionAdapter adapter, CytanixMap item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		((PoolActionListActivity) adapter.activity).deleteAction(item.getLong(48));
	}
}
