/*
 * Image-loading listener bound to one gallery page's holder. As the loader reports start, success
 * or failure, it switches that holder between the wait text, the loaded state and the failure
 * text.
 */
package com.cytanix.app.widgets.image.preview.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a gallery page's loading state while its picture loads from a local file.
 */
public class ImageDisplayListener extends SimpleImageLoadingListener {

	protected final int position;

	protected final GalleryItemHolder holder;

	public ImageDisplayListener(int position, GalleryItemHolder holder) {
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The source button is hidden while loading; nothing in this listener shows it again.
		holder.showSourceButton(false, null);
		holder.showText(true, R.string.please_wait);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.toggleLoading(true);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The failure text replaces the wait text; no retry is started from here.
		holder.showText(true, R.string.load_failure);
	}
}
