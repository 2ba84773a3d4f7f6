/*
 * Routes a selection in the card share list: 0 opens the save dialog, 1 and 2 start a save task in
 * mode 1 or mode 2, and 3 switches the QR style; other positions do nothing.
 */
package com.cytanix.app.setup.personal;

import com.cytanix.app.widgets.filter.FilterSelectListener;

class CardShareOptionListener implements FilterSelectListener {
	
	final SetupCardActivity activity;
	
	CardShareOptionListener(SetupCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		switch (position) {
		case 0:
			this.activity.showSaveDialog();
			break;
		case 1:
			this.activity.startSaveTask(1);
			break;
		case 2:
			this.activity.startSaveTask(2);
			break;
		case 3:
			this.activity.switchQrStyle();
			break;
		}
	}

}
