/*
 * Item click listener that ignores every tap, so list rows given this listener do nothing when
 * pressed.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	
	final SingleSelectListFragment owner;
	
	EmptyItemClickListener(SingleSelectListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
}
