/*
 * Replaces a row's numeric topic labels with their texts when the reply to loadTopics arrives. On
 * code 0 it collects, in reply order, the non-empty string at key 256 from each map in the list at
 * key 1793.
 */
package com.cytanix.app.swipe.adapter;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.result.SwipeResultData;
import com.cytanix.app.widgets.dragview.TextItem;

import java.util.ArrayList;

class TopicLoadCallback extends EngineCallback {

	final SwipeResultAdapter adapter;
	final SwipeResultData result;

	TopicLoadCallback(SwipeResultAdapter adapter, SwipeResultData result) {

		this.adapter = adapter;
		this.result = result;
	}

	@Override
	public void callbackProcess(int what, CytanixMap response) {
		if (what == 0) {
			ArrayList<TextItem> items = new ArrayList<TextItem>();
			if (response != null) {
				ArrayList<CytanixMap> allMaps = response.getList_CytanixMap(1793);
				if (null != allMaps) {
					for (CytanixMap cytanixMap : allMaps) {
						String text = cytanixMap.getString(256);
						if (DataUtil.isNotEmpty(text)) {
							TextItem item = new TextItem();
							item.text = text;
							items.add(item);
						}
					}
				}
			}
			// Storing topicStrings, even as an empty list, moves getView onto its topicStrings
			// branch. loadTopics is then not called again for this row, and an empty list hides
			// the topic area.
			for (SwipeResultData item : adapter.items) {
				if (item.code == result.code) {
					item.topicStrings = items;
					break;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
