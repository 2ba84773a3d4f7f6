/*
 * Carries a finished or failed thumbnail load on to CyclePreviewModel.showRawImagePreview, using
 * the holder, position and item fixed when the listener was built. That call requests the
 * screen-sized image next for locked or hidden items.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CycleImageLoadListener extends SimpleImageLoadingListener {

	final CyclePreviewModel model;

	final GalleryItemHolder holder;
	final int position;
	final ChatBaseData info;

	CycleImageLoadListener(CyclePreviewModel model, GalleryItemHolder holder, int position, ChatBaseData info) {
		this.model = model;
		this.holder = holder;
		this.position = position;
		this.info = info;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		model.showRawImagePreview(holder, position, info);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Calling the same step on failure means a broken thumbnail does not block the larger
		// image.
		super.onLoadingFailed(imageUri, view, failReason);
		model.showRawImagePreview(holder, position, info);
	}

}
