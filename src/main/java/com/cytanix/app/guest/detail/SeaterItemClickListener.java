/*
 * Item-click listener held for a SeaterFragment; its onItemClick takes no action, so tapping a row
 * does nothing through it.
 */
package com.cytanix.app.guest.detail;

import android.view.View;
import android.widget.AdapterView;

class SeaterItemClickListener implements AdapterView.OnItemClickListener {
	
	final SeaterFragment fragment;
	SeaterItemClickListener(SeaterFragment fragment) { this.fragment = fragment; }

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }

}
