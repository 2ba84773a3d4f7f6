/*
 * Click handler that dismisses its ShareFailureDialog when the dialog's root view is tapped.
 */
package com.cytanix.app.dragonboat.dialog;

import android.view.View;

class ShareFailureClickListener implements View.OnClickListener{
	final ShareFailureDialog dialog;
	ShareFailureClickListener(ShareFailureDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}
	
}
