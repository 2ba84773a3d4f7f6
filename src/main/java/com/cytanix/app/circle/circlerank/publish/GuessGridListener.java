/*
 * Routes grid events for the guess fragment. A data-change event opens the photo album for up to 9
 * images, and a long click removes that index from the fragment's bitmap list; the other two
 * events do nothing.
 */
package com.cytanix.app.circle.circlerank.publish;

import com.cytanix.app.widgets.easygridview.OnGridEventListener;
import com.cytanix.app.widgets.media.MediaNavigator;

class GuessGridListener implements OnGridEventListener {
	final PublishGuessFragment fragment;
	
	GuessGridListener(PublishGuessFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onDataChanged() {
		MediaNavigator.openFragmentPhotoAlbum(fragment, 982, 9, true, true);
	}

	@Override
	public void onItemClick(int position) {
	}

	@Override
	public void onItemLongClick(int position) {
		fragment.bitmaps.remove(position);
	}

	@Override
	public void onItemRemove(int position) {
	}
}
