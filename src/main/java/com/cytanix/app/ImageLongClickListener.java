/*
 * Checks what a long press on the fragment's web view hit. An image opens the save-image dialog
 * with the image URL taken from getExtra, and editable text is left to the system.
 */
package com.cytanix.app;

import android.view.View;
import android.webkit.WebView.HitTestResult;

class ImageLongClickListener implements View.OnLongClickListener {
	
	final MiddleWebFragment fragment;

	ImageLongClickListener(MiddleWebFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onLongClick(View v) {
		// consume the long click unless it hits an editable text field
		boolean result = true;
		HitTestResult hr = fragment.webView.getHitTestResult();
		// Every other hit type keeps result true, so the press is consumed without any action.
		switch (hr.getType()) {
		case HitTestResult.IMAGE_TYPE:
			fragment.showSaveImageDialog(fragment.webView.getHitTestResult().getExtra().toString());
			break;
		case HitTestResult.EDIT_TEXT_TYPE:
			result = false;
			break;
		}
		return result;
	}
	
}
