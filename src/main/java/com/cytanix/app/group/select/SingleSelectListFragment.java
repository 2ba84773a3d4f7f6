/*
 * Single-select list fragment with no extra view setup, whose rows ignore taps because each call
 * for a listener returns a new EmptyItemClickListener.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.widget.AdapterView;

public class SingleSelectListFragment extends GroupSignleSelectFragment {
	
	final GroupSignleSelectActivity activity;
	
	SingleSelectListFragment(GroupSignleSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void initViews(View self) {
		
	}
	
	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new EmptyItemClickListener(this);
	}
	
}
