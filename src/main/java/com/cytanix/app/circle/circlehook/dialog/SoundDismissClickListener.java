/*
 * Click listener for the sound mode dialog's outer area that dismisses the dialog.
 */
package com.cytanix.app.circle.circlehook.dialog;

import android.view.View;

class SoundDismissClickListener implements View.OnClickListener {
	
	final SoundModeDialog dialog;
	
	SoundDismissClickListener(SoundModeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
