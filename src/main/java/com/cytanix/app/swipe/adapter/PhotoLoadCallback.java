/*
 * Converts the photo-wall reply that SwipeResultAdapter.loadPhotos requests into a sorted
 * PhotoItem list. On code 0, each row parsed from the bytes at key 262 gives a photo key at [0]
 * and a time at [1]. The list is attached to the first adapter item with the same code, and the
 * adapter is refreshed.
 */
package com.cytanix.app.swipe.adapter;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.swipe.result.SwipeResultData;

import java.util.ArrayList;
import java.util.Collections;

class PhotoLoadCallback extends EngineCallback {

	final SwipeResultAdapter adapter;
	final SwipeResultData result;

	PhotoLoadCallback(SwipeResultAdapter adapter, SwipeResultData result) {

		this.adapter = adapter;
		this.result = result;
	}

	@Override
	public void callbackProcess(int what, CytanixMap response) {
		ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
		if (what == 0) {
			if (response != null) {
				byte[] datas = response.getByteArray(262);
				if (datas != null) {
					long[][] longArray = DataUtil
							.getLongArray(9, 2, datas);
					for (int i=0; i < longArray.length; i++) {
						long[] photoWall = longArray[i];
						// A zero photo code marks an empty slot; the original slot index is kept
						// in item.count.
						if (photoWall[0] != 0) {
							PhotoItem item = new PhotoItem();
							item.key = photoWall[0];
							item.time = photoWall[1];
							item.count = i;
							photos.add(item);
						}
					}
					Collections.sort(photos);
				}
			}
			// An empty list is stored even when the bytes are missing. This makes photoWallDatas
			// non-null, so getView hides the photo area and stops calling loadPhotos for this row.
			synchronized (adapter.items) {
				for (SwipeResultData item : adapter.items) {
					if (item.code == result.code) {
						item.photoWallDatas = photos;
						break;
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
