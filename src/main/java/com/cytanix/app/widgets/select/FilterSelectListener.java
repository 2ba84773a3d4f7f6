/*
 * A call to onItemSelected reaches onPopupItemSelected unless a name on the way is overridden;
 * with no override, the choice is ignored.
 */
package com.cytanix.app.widgets.select;

/**
 * Told which entry (by position) of a menu or filter was chosen. The screens name the call in
 * several ways; each name falls through to the next, so a listener overrides the one it uses.
 */
public interface FilterSelectListener {

	default void onItemSelected(int position) {
		onFilterSelected(position);
	}

	default void onFilterSelected(int position) {
		onPopupItemSelected(position);
	}

	default void onPopupItemSelected(int position) {
	}
}
