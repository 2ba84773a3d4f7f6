package com.cytanix.app.widgets.listview;

import android.view.View;

/**
 * Supplies section items to PinnedListView; a throw from getSectionItem leaves the header
 * unchanged.
 */
public interface ListAdapterCallback {
	
	Object getSectionItem(int position);
	boolean isSameSection(Object item1,Object item2);           
	void bindHeader(View headerView,Object item);   
}
