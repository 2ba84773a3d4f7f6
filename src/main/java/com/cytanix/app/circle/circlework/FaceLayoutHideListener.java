/*
 * Hides the face panel when the comment field is tapped, leaving the keyboard and the dialog as
 * they are.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

class FaceLayoutHideListener implements View.OnClickListener {
	final CircleWorkCommentDialog dialog;

	FaceLayoutHideListener(CircleWorkCommentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.faceLayout.setVisibility(View.GONE);
	}
}
