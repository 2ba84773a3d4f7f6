/*
 * Closes the given GrabFishHintPopup on any click of the view it is attached to.
 */
package com.cytanix.app.circle.circletide.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
	
	final GrabFishHintPopup popup; 
	
	DismissClickListener(GrabFishHintPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
