/*
 * Opens the consume detail screen for a tapped food. It reads the CupboardClickTag from the view,
 * fetches that row's map from the adapter, and starts the screen for a result with request code 2.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class CupboardMainConsumeClickListener implements View.OnClickListener {

	 final CupboardMainAdapter adapter;
	
	CupboardMainConsumeClickListener(CupboardMainAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// Taps on views without a CupboardClickTag are ignored.
		if (tag instanceof CupboardClickTag) {
			int position = ((CupboardClickTag) tag).getPosition();
			CytanixMap itemMap = adapter.getMap(position);
			Intent intent;
			intent = new Intent(adapter.activity, CupboardConsumeDetailActivity.class);
			intent.putExtra("code", adapter.activity.userCode);
			intent.putExtra("content", itemMap.getLong(339));
			//点击第几个就把第几个塞入type中
			intent.putExtra("type", ((CupboardClickTag) tag).getIndex());
			adapter.activity.startActivityForResult(intent, 2);
		}
	}
}
