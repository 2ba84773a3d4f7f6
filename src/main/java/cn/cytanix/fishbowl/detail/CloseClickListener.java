/*
 * Closes the gallery screen, hiding the soft keyboard before finishing the activity.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final BowlGalleryAdapter adapter;

	CloseClickListener(BowlGalleryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.hideKeyboard();
		
		adapter.activity.finish();
	}
}
