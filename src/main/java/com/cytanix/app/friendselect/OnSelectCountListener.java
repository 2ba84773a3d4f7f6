/*
 * Receives the current number of selected items after the selection changes.
 */
package com.cytanix.app.friendselect;

public interface OnSelectCountListener {

	public void onSelectCountChanged(int count);
	
}
