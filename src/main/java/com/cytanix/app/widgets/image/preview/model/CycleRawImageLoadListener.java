/*
 * Loader listener for one gallery page. It carries the model, the page's holder, position and
 * data, so both finishing callbacks can call the model's updateScreenOver with them.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads of the screen-size image end here whatever the result, so the loading state is refreshed.
 */
class CycleRawImageLoadListener extends SimpleImageLoadingListener {

	final CyclePreviewModel model;

	final GalleryItemHolder holder;

	/**
	 * position and info are fixed when the load starts, so later swipes don't change which values
	 * are passed on.
	 */
	final int position;

	final ChatBaseData info;

	CycleRawImageLoadListener(CyclePreviewModel model, GalleryItemHolder holder, int position, ChatBaseData info) {
		this.model = model;
		this.holder = holder;
		this.position = position;
		this.info = info;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// Refreshes the loading text and the source-button visibility.
		model.updateScreenOver(holder, position, info);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		// A failure refreshes the state the same way, so retry can still be offered.
		model.updateScreenOver(holder, position, info);
	}
}
