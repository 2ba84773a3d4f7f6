/*
 * Callback that receives the validated number of matches from AddMatchDialog.
 */
package com.cytanix.app.dragonboat.dialog;

public interface OnMatchAddListener {
	
	public void onMatchAdded(int matchCount);

}
