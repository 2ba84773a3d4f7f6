/*
 * Opens PoolRecordHistoryActivity for one record row, passing the adapter's pool code and the
 * row's action id under the extra names that activity reads; a zero in either makes it load
 * nothing.
 */
package com.cytanix.app.pool.record;

import android.content.Intent;
import android.view.View;

class PoolRecordHistoryClick implements View.OnClickListener {

	final PoolRecordAdapter adapter;
	
	final long actionId;
	
	PoolRecordHistoryClick(PoolRecordAdapter adapter, long actionId) {
		this.adapter = adapter;
		this.actionId = actionId;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PoolRecordHistoryActivity.class);
		intent.putExtra("PoolCode", adapter.poolCode);
		intent.putExtra("ActionId", actionId);
		adapter.activity.startActivity(intent);
	}

}
