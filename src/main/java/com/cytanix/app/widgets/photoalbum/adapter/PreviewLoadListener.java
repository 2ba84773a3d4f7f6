/*
 * Extends ImageDisplayListener for preview cells. After the base class handles a finished load, it
 * reports the photo's path to the selection host, but only when the loaded position is the one the
 * host marks as current. Loads for neighbouring cells update nothing.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.app.widgets.image.preview.listener.ImageDisplayListener;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;

class PreviewLoadListener extends ImageDisplayListener {

	final PreviewGalleryAdapter adapter;
	
	private PhotoAlbumInfo photoInfo;

	public PreviewLoadListener(PreviewGalleryAdapter pga, PhotoAlbumInfo info, int position, GalleryItemHolder holder) {
		super(position, holder);
		adapter = pga;
		photoInfo = info;
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);

		// position is inherited from the base class, which gets it through the constructor.
		if (adapter.callback.getCurrentIndex() == position) {
			adapter.callback.setPathIndex(photoInfo.path, position);
		}
	}
}
