/*
 * Closes the given popup on click and does nothing if it is not showing.
 */
package com.cytanix.app.widgets.photoalbum.directory;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

	final AlbumDirPopup popup;
	
	PopupDismissClickListener(AlbumDirPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		if (this.popup.isShowing()) {
			this.popup.dismiss();
		}
	}
}
