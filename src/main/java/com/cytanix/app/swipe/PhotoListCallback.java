/*
 * Turns the engine's photo list reply into the photo pager of SwipeCallDetailActivity. Field 262
 * is unpacked into up to 9 code/value pairs; the non-empty pairs become PhotoItem entries, which
 * are sorted by PhotoItem's own ordering. With at least one photo, the pager gets a new
 * SwipePhotoPagerAdapter. With two or more, one indicator dot per photo is shown, the other dots
 * are hidden, and an OnPageIndicatorListener follows page changes. A failed reply yields an empty
 * list, so when the views exist only the dot row is hidden.
 */
package com.cytanix.app.swipe;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.adapter.SwipePhotoPagerAdapter;
import com.cytanix.app.swipe.a.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;

class PhotoListCallback extends EngineCallback {

	final SwipeCallDetailActivity activity;

	PhotoListCallback(SwipeCallDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
		if (errorCode == 0 && data != null) {
			// The bytes are read as up to 9 pairs of code and value. Pairs whose code is 0 are
			// empty slots and are skipped, and count keeps the original slot position.
			byte[] a16 = data.getByteArray(262);
			if (a16 != null) {
				long[][] image = DataUtil.getLongArray(9, 2, a16);
				for (int i = 0; i < image.length; i++) {
					long[] infoI = image[i];
					if (infoI[0] != 0) {
						PhotoItem item = new PhotoItem();
						item.key = infoI[0];
						item.time = infoI[1];
						item.count = i;
						items.add(item);
					}
				}
			}
		}
		
		Collections.sort(items);
		// When either view is null the parsed list is dropped and nothing on screen changes.
		if (this.activity.photoPager == null || this.activity.photoLayout == null) {
			return;
		}
		
		if (items.size() > 0) {
			this.activity.photoLayout.setVisibility(View.VISIBLE);
			SwipePhotoPagerAdapter adapter = new SwipePhotoPagerAdapter(this.activity, items);
			this.activity.photoPager.setAdapter(adapter);
		}
		
		if (items.size() > 1) {
			this.activity.photoPointLayout.setVisibility(View.VISIBLE);
			// The dot count caps what can show: with 3 items and 5 dots, indexes 0 to 2 are
			// visible and 3 to 4 are gone.
			for (int i = 0; i < this.activity.photoPoints.length; i++) {
				if (i < items.size()) {
					this.activity.photoPoints[i].setVisibility(View.VISIBLE);
				} else {
					this.activity.photoPoints[i].setVisibility(View.GONE);
				}
			}
			this.activity.photoPager.setOnPageChangeListener(new OnPageIndicatorListener(this.activity));
		} else {
			this.activity.photoPointLayout.setVisibility(View.GONE);
		}
		
	}

}
