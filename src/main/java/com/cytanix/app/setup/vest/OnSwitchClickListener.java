/*
 * Callback for a tap on a row's switch; it receives the tapped view and the row position.
 */
package com.cytanix.app.setup.vest;

import android.view.View;

public interface OnSwitchClickListener {
	
	public void onSwitchClick(View v, int position);

}
