/*
 * Click handler that dismisses its GrabBoatDialog; it is the OK button's fallback when no listener
 * is given.
 */
package com.cytanix.app.dragonboat.dialog;

import android.view.View;

class GrabBoatCloseListener implements View.OnClickListener{
	final GrabBoatDialog dialog;
	GrabBoatCloseListener(GrabBoatDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
