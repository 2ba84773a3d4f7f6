/*
 * Callback for a two-column pick, receiving each column's selected item.
 */
package com.cytanix.app.widgets.picker;

public interface OnPickedListener {

	void onPicked(String firstInfo, String secondInfo);

}
