/*
 * Click handler that dismisses its GrabBoatDialog; the dialog attaches it to the root view when
 * cancelable.
 */
package com.cytanix.app.dragonboat.dialog;

import android.view.View;

class GrabBoatClickListener implements View.OnClickListener{
	final GrabBoatDialog dialog;
	GrabBoatClickListener(GrabBoatDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}
	
}
