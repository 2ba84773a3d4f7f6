/*
 * Closes the guide popup when its layout is tapped, and does nothing if the window is absent or
 * already hidden.
 */
package com.cytanix.app.friend.picture;

import android.view.View;

class GuideDismissClickListener implements View.OnClickListener {

	final PictureGuidePopup guide;
	
	GuideDismissClickListener(PictureGuidePopup guide) {
		this.guide = guide;
	}

	@Override
	public void onClick(View v) {
		if (guide.popupWindow != null && guide.popupWindow.isShowing()) {
			guide.popupWindow.dismiss();
		}
	}
	
}
