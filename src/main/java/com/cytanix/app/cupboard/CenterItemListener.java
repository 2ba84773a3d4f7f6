/*
 * Receives the zero-based index of the entry tapped in a list popup.
 */
package com.cytanix.app.cupboard;

public interface CenterItemListener {
	void onItemSelected(int position);
}
