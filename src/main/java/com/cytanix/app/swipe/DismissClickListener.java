/*
 * Click listener that dismisses the given TopFilterPopup; the popup sets it on its root view, so a
 * tap on that view closes the popup.
 */
package com.cytanix.app.swipe;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final TopFilterPopup popup;
	DismissClickListener(TopFilterPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		this.popup.dismiss();
	}

}
