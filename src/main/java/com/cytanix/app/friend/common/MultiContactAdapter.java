/*
 * List adapter for the multi-choice screen that keeps its own copy of the contact maps and reads
 * and writes selection in the host's selectedStates. Because the states live in the host, the main
 * adapter and the search adapter see the same selection. Each state change calls
 * notifyDataSetChanged, so rows redraw with the new state passed to createItemView.
 */
package com.cytanix.app.friend.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public class MultiContactAdapter extends BaseAdapter {
	final ContactMultiFragmentBySearch host;
	private ArrayList<CytanixMap> items;
	private final int itemIdKey;

	public MultiContactAdapter(ContactMultiFragmentBySearch host) {
		this.host = host;
		itemIdKey = host.getItemLayout();
		items = new ArrayList<CytanixMap>();
	}

	/**
	 * Only items in this adapter are touched. Presets stored as false are left as they are.
	 */
	void applySelectAll(boolean selectAllFlag) {
		if (selectAllFlag) {
			for (int i = 0; i < items.size(); i++) {
				long itemId = getItemId(i);
				Boolean selected = host.selectedStates.get(itemId);
				if (selected == null) {
					host.selectedStates.put(itemId, true);
					host.addSelectedView(itemId);
				}
			}
		} else {
			for (int i = 0; i < items.size(); i++) {
				long itemId = getItemId(i);
				Boolean selected = host.selectedStates.get(itemId);
				if (selected != null && selected) {
					// Deselecting stores null instead of deleting the key. getState and
					// collectSelected treat null and absent in the same way.
					host.selectedStates.put(itemId, null);
					host.removeSelectedView(itemId);
				}
			}
		}
		notifyDataSetChanged();
	}

	void restoreStates(long[] accountCodes) {
		for (int i = 0; i < accountCodes.length; i++) {
			host.selectedStates.put(accountCodes[i], false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns true when a new pick was made and null when a pick was undone. It returns false for
	 * a locked preset, which is left unchanged.
	 */
	final Boolean toggleState(long horseId) {
		Boolean selected = host.selectedStates.get(horseId);
		Boolean result;
		if (selected == null) {
			host.selectedStates.put(horseId, true);
			result = true;
			notifyDataSetChanged();
		} else if (selected) {
			host.selectedStates.put(horseId, null);
			result = null;
			notifyDataSetChanged();
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Walks the states in ascending key order. For each true entry it returns the first item whose
	 * getLong(48) equals the key, and picked ids not in this adapter's list are skipped.
	 */
	final ArrayList<CytanixMap> collectSelected() {
		ArrayList<CytanixMap> result = new ArrayList<CytanixMap>();
		int size = host.selectedStates.size();
		for (int i = 0; i < size; i++) {
			long key = host.selectedStates.keyAt(i);
			Boolean value = host.selectedStates.valueAt(i);
			if (value != null && value) {
				for (CytanixMap map : items) {
					if (map.getLong(48) == key) {
						result.add(map);
						break;
					}
				}
			}
		}
		return result;
	}

	final void clearState(long accountCode) {
		Boolean selected = host.selectedStates.get(accountCode);
		if (selected != null && selected) {
			host.selectedStates.put(accountCode, null);
			notifyDataSetChanged();
		}
	}

	public CytanixMap getMapAt(int position) {
		return items.get(position);
	}

	public Boolean getState(long horseId) {
		return host.selectedStates.get(horseId);
	}

	/**
	 * This also empties the host's shared selection states, which the other adapter reads as well.
	 */
	public void clearAll() {
		items.clear();
		host.selectedStates.clear();
	}

	public void setItems(ArrayList<CytanixMap> items) {
		if (items == null) {
			notifyDataSetChanged();
		} else {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMapAt(position);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getLong(itemIdKey);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The row gets its state directly from selectedStates, so null, true or false reaches
		// createItemView unchanged.
		CytanixMap map = items.get(position);
		return host.createItemView(position, view, parent, items.get(position), host.selectedStates.get(map.getLong(itemIdKey)), map.getLong(itemIdKey));
	}
}
