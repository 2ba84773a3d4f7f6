/*
 * Shows the image at path in the fragment's background view, or the default background when no
 * bitmap is obtained; the position argument is ignored.
 */
package com.cytanix.app.circle.circlerank;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.heshan.jingwu.app.R;

class ImageLoadCallback implements ImageLoadListener {
	final CycleMainFragment fragment;

	ImageLoadCallback(CycleMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageLoaded(int position, String path) {
		Bitmap bitmap = BitmapUtil.getBitmap(path);
		if (bitmap != null) {
			fragment.bgImage.setImageBitmap(bitmap);
		} else {
			fragment.bgImage.setImageResource(R.drawable.bg_circle_default);
		}
	}

}
