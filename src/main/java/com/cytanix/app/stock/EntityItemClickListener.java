package com.cytanix.app.stock;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.stock.view.StockEntityActivity;

/**
 * Opens the entity screen for a row whose tag is an CytanixMap; other tags are ignored.
 */
class EntityItemClickListener implements View.OnClickListener {
	
	final StockListAdapter adapter;

	EntityItemClickListener(StockListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof CytanixMap) {
			CytanixMap inMap = (CytanixMap) tag;
			Intent intent = new Intent(adapter.activity, StockEntityActivity.class);
			intent.putExtra("651", inMap);
			intent.putExtra("692", adapter.getTypeName(inMap));
			// The adapter's viewType is the request code, which StockMainActivity checks to decide
			// whether to reload.
			adapter.activity.startActivityForResult(intent, adapter.viewType);

		}
	}
}
