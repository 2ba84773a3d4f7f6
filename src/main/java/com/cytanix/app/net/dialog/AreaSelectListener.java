/*
 * Receives the area code picked in AreaPopupWindow: 0, 1, 4 or 8.
 */
package com.cytanix.app.net.dialog;

public interface AreaSelectListener {

	void onAreaSelected(int type);
}
