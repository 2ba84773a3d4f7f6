/*
 * Hands a finished thumbnail load on to the next preview step. When the image loader is done with
 * one gallery item's thumbnail, whether it succeeded or failed, this listener passes the holder,
 * position and message captured at creation to ChatPreviewModel.showRawImagePreview. That method
 * decides whether a screen-sized image must be loaded next.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChatImageLoadListener extends SimpleImageLoadingListener {

	final ChatPreviewModel model;

	final GalleryItemHolder holder;
	final int position;
	final ChatCommonData message;

	ChatImageLoadListener(ChatPreviewModel model, GalleryItemHolder holder, int position, ChatCommonData message) {
		this.model = model;
		this.holder = holder;
		this.position = position;
		this.message = message;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		model.showRawImagePreview(holder, position, message);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Failure takes the same path as success, so a missing thumbnail never stops the larger
		// image from being requested.
		super.onLoadingFailed(imageUri, view, failReason);
		model.showRawImagePreview(holder, position, message);
	}

}
