/*
 * Hides the soft keyboard each time the carousel settles on an item; clearing the selection does
 * nothing.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;
import android.widget.AdapterView;

class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	final BowlGalleryActivity activity;

	GallerySelectListener(BowlGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.hideKeyboard();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
