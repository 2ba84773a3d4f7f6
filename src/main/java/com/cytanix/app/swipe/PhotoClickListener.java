/*
 * Routes taps on a grid cell by view id. The photo image opens the delete menu for its key, and
 * the placeholder opens the cropped album picker with arguments 250, false, 900 and 900.
 */
package com.cytanix.app.swipe;

import android.view.View;

import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.heshan.jingwu.app.R;

class PhotoClickListener implements View.OnClickListener {
	private PhotoItem photo;
	final PhotoGridAdapter adapter;

	public PhotoClickListener(PhotoGridAdapter adapter, PhotoItem photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_iv:
            adapter.showDeleteMenu(v, photo.key);
			break;
		case R.id.default_llyt:
			// The photo is null for placeholder cells, and this branch does not read it.
			MediaNavigator.openPhotoAlbumCropped(adapter.activity, 250, false, 900, 900);
			break;
		default:
			break;
		}
	}
}
