/*
 * Routes a filter selection on the card screen: position 0 opens the save dialog, position 1
 * switches the QR style, and any other position is ignored.
 */
package com.cytanix.app.setup.personal;

import com.cytanix.app.widgets.filter.FilterSelectListener;

class CardOptionListener implements FilterSelectListener {
	
	final SetupCardActivity activity;
	
	CardOptionListener(SetupCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		switch (position) {
		case 0:
			this.activity.showSaveDialog();
			break;
		case 1:
			this.activity.switchQrStyle();
			break;
		}
	}

}
