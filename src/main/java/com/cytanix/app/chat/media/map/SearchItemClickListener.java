/*
 * Returns the tapped search result to the launching activity as the "data" extra with RESULT_OK,
 * then closes the search screen.
 */
package com.cytanix.app.chat.media.map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final ChatMapSearchActivity activity;
	
	SearchItemClickListener(ChatMapSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps before any results are loaded are ignored.
		if (activity.adapter != null && activity.adapter.getItems() != null) {
			PoiItem poiItem = activity.adapter.getItems().get(position);
			if (poiItem != null) {
				// The check is moved first, so the row shows it before the screen closes.
				activity.adapter.setSelected(poiItem.toString());
				activity.adapter.notifyDataSetChanged();
				Intent data = new Intent();
				data.putExtra("data", poiItem);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			}
		}
	}
	
}
