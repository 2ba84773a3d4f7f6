/*
 * Opens the rank screen for a tapped row. It passes the user code and the row map's longs under
 * keys 339, 820 and 4609 as extras, and taps on views without a CupboardClickTag do nothing.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class CupboardMainRankClickListener implements View.OnClickListener {

	 final CupboardMainAdapter adapter;
	
	CupboardMainRankClickListener(CupboardMainAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof CupboardClickTag) {
			int position = ((CupboardClickTag) tag).getPosition();
			CytanixMap itemMap = adapter.getMap(position);
			Intent intent = new Intent(adapter.activity, CupboardRankActivity.class);
			intent.putExtra("code", adapter.activity.userCode);
			intent.putExtra("content", itemMap.getLong(339));
			intent.putExtra("info", itemMap.getLong(820));
			intent.putExtra("num", itemMap.getLong(4609));
			// Started without a result, unlike the consume detail screen.
			adapter.activity.startActivity(intent);
		}
	}

}
