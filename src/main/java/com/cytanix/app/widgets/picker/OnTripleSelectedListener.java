/*
 * Callback for a three-value pick, receiving the three selected strings in order.
 */
package com.cytanix.app.widgets.picker;

public interface OnTripleSelectedListener {
	
	public void onPicked(String firstInfo, String secondInfo, String thirdInfo);

}
