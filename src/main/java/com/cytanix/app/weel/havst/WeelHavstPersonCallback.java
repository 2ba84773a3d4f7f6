/*
 * On a non-null reply, stores index 10 of the int array under key 651 in the fragment's position.
 * It shows the one-key collect option, with a click listener and the fish count, only when
 * conditions hold; otherwise it hides the option.
 */
package com.cytanix.app.weel.havst;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class WeelHavstPersonCallback extends EngineCallback {
	final WeelHavstPersonFragment fragment;

	WeelHavstPersonCallback(WeelHavstPersonFragment fragment) {
		this.fragment = fragment;
	}

	public void callbackProcess(int op, CytanixMap map) {
		if (map == null) {
			return;
		}
		// The array must have at least 11 entries or reading index 10 throws.
		int[] counts = map.getIntArray(651);
		this.fragment.position = counts[10];
		// All three must hold. For example, 3 fish, position 2 and a 4866 value of 80000 show the
		// option; a value of 100001 hides it.
		if ((this.fragment.activity.fishList.size() > 1)
				&& (this.fragment.position > 0)
				&& (this.fragment.fish.getLong(4866) <= 100000L)) {
			this.fragment.havstAllIcon.setVisibility(View.VISIBLE);
			this.fragment.havstAllIcon.setOnClickListener(this.fragment);
			this.fragment.havstAllText
					.setText("（当前共有"
							+ this.fragment.activity.fishList.size()
							+ "条小鱼未收，可用鱼绳一键收鱼）");
		} else {
			this.fragment.havstAllIcon.setVisibility(View.GONE);
			this.fragment.havstAllText.setVisibility(View.INVISIBLE);
		}
	}
}
