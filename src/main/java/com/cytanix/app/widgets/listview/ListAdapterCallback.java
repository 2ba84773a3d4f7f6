package com.cytanix.app.widgets.listview;

import android.view.View;

/**
 * Supplies section items to PinnedListView; a throw from getSectionItem leaves the header
 * unchanged.
 */
public interface ListAdapterCallback {
	
	/** The section item of the row at position. */
	Object getItem(int position);

	/** Shows item in the pinned header. */
	void bindView(View headerView, Object item);

	/** Whether the two section items are the same section (some screens name this isSameSection). */
	default boolean isSameItem(Object item1, Object item2) {
		return isSameSection(item1, item2);
	}

	default boolean isSameSection(Object item1, Object item2) {
		return item1 == null ? item2 == null : item1.equals(item2);
	}
}
