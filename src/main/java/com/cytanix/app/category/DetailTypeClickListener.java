/*
 * Click handler for praise rows: like DetailClickListener it opens RankFiveDetailActivity with the
 * tag's rank as "position", but it takes "time" from key 777 and adds a "type" extra of 2.
 */
package com.cytanix.app.category;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class DetailTypeClickListener implements View.OnClickListener {
	
	final RankFiveAdapter adapter;
	
	DetailTypeClickListener(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		ItemTag itemTag = (ItemTag) v.getTag();
		CytanixMap map = adapter.getMap(itemTag.position);
		Intent intent = new Intent(adapter.activity, RankFiveDetailActivity.class);
		intent.putExtra("time", map.getLong(777));
		intent.putExtra("position", itemTag.rank);
		intent.putExtra("type", 2);
		adapter.activity.startActivity(intent);
	}
}
