/*
 * Opens the detail page for the tapped silver entry.
 */
package com.cytanix.app.weel.silver;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final WeelSilverMainActivity activity;

	MainItemClickListener(WeelSilverMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Request code 18 matches the main screen's requestCode, so a RESULT_OK from the detail
		// page triggers its reload.
		WeelSilverDetailActivity.start(activity, activity.silverList.get(position), 18);
	}
}
