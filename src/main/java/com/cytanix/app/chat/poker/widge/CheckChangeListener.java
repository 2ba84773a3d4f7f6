package com.cytanix.app.chat.poker.widge;

import android.widget.CompoundButton;

/**
 * Keeps only the state of the last changed position in the list's checked
 * states and redraws the list.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	int position;
	final CheckableAdapter adapter;

	CheckChangeListener(CheckableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Clearing first leaves at most one entry in the map, so only one row is ever styled as
	 * selected.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.adapter.widgetList.checkedStates.clear();
		this.adapter.widgetList.checkedStates.put(this.position, isChecked);
		this.adapter.widgetList.invalidateViews();
	}
}
