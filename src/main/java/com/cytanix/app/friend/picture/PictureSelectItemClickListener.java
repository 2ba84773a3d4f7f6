/*
 * Moves the pager to the chosen category, then closes the category popup and toggles the top bar.
 */
package com.cytanix.app.friend.picture;

import android.view.View;
import android.widget.AdapterView;

class PictureSelectItemClickListener implements AdapterView.OnItemClickListener {
	final PictureActivity activity;
	
	PictureSelectItemClickListener(PictureActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List items are offset by one from pages, so item 0 opens page 1 and item 3 opens page 4.
		activity.pager.setCurrentItem(position + 1);
		activity.categoryPopupWindow.dismiss();
		activity.toggleTopBar();
	}
}
