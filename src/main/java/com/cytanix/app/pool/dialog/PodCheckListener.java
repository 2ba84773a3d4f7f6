/*
 * Click handler for a pod row's check image that keeps a single selection in PodSelectAdapter. It
 * sets its item's flag under key 679, clears the flag on the previously selected item, stores the
 * new position and refreshes the list. Clicking an item that is already checked does nothing.
 */
package com.cytanix.app.pool.dialog;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class PodCheckListener implements View.OnClickListener {
	final PodSelectAdapter adapter;
	final CytanixMap item;
	final int position;

	PodCheckListener(PodSelectAdapter adapter, CytanixMap item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		boolean check = item.getBoolean(679);
		if (!check) {
			item.put(679, true);
			if (adapter.selectedIndex != position) {
				// Clears the old flag only when the stored index is a valid position in the
				// current list.
				if (adapter.selectedIndex > -1 && adapter.selectedIndex < adapter.items.size()) {
					adapter.items.get(adapter.selectedIndex).put(679, false);
				}
				adapter.selectedIndex = position;
			}
			adapter.notifyDataSetChanged();
		}
	}
}
