/*
 * Click handler for rank cells and the date bar: it opens RankFiveDetailActivity for the tagged
 * row, passing the row's 656 value as "time" and the tag's rank as "position".
 */
package com.cytanix.app.category;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class DetailClickListener implements View.OnClickListener {
	
	final RankFiveAdapter adapter;
	
	DetailClickListener(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		ItemTag itemTag = (ItemTag) v.getTag();
		CytanixMap map = adapter.getMap(itemTag.position);
		Intent intent = new Intent(adapter.activity, RankFiveDetailActivity.class);
		intent.putExtra("time", map.getLong(656));
		intent.putExtra("position", itemTag.rank);
		adapter.activity.startActivity(intent);
	}
}
