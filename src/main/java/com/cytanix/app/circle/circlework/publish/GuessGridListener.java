/*
 * Grid events for PublishGuessFragment. A long click removes that bitmap from the fragment's list,
 * and onDataChanged reopens the photo album with the same arguments as the fragment's add-picture
 * button. The other events do nothing.
 */
package com.cytanix.app.circle.circlework.publish;

import com.cytanix.app.widgets.easygridview.OnGridEventListener;
import com.cytanix.app.widgets.media.MediaNavigator;

class GuessGridListener implements OnGridEventListener {
	final PublishGuessFragment fragment;

	GuessGridListener(PublishGuessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {

	}

	@Override
	public void onItemLongClick(int position) {
		// Removes the bitmap from the list only, and the grid is not redrawn here.
		fragment.bitmaps.remove(position);
	}

	@Override
	public void onDataChanged() {
		MediaNavigator.openFragmentPhotoAlbum(fragment, 982, 9, true, true);
	}

	@Override
	public void onItemRemove(int position) {
	}

}
