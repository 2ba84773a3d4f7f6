/*
 * Marks a grid item as loaded once its thumbnail finishes displaying. PhotoCheckAdapter checks
 * that flag before opening the crop screen, so an item whose image never loaded is refused there.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CheckImageLoadListener extends SimpleImageLoadingListener {

	final PhotoCheckAdapter adapter;
	
	final PhotoItem photoInfo;

	CheckImageLoadListener(PhotoCheckAdapter pca, PhotoItem photoItem) {
		adapter = pca;
		photoInfo = photoItem;
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		photoInfo.loaded = true;
	}
}
