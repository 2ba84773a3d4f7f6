/*
 * Relays ImageLoader callbacks to MediaCropActivity. A completed load is stored in the activity's
 * bitmap field, which enables saving and rotating. A failed load shows a message and closes the
 * activity, and start and cancel do nothing.
 */
package com.cytanix.app.widgets.image.crop;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MediaCropLoadingListener extends SimpleImageLoadingListener {

	final MediaCropActivity activity;
	
	MediaCropLoadingListener(MediaCropActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.bitmap = loadedImage;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Finishing here returns no result to the caller.
		activity.toast(activity.getResources().getString(R.string.photo_album_photo_is_not_useable));
		activity.finish();
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}


}
