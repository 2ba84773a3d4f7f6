/*
 * Sets the detail fragment's background image when an image load reports result 0, decoding the
 * bitmap for the loaded URL through BitmapUtil. Any other result, or a null bitmap, leaves the
 * background unchanged.
 */
package com.cytanix.app.category;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.app.circle.circlerank.ImageLoadListener;

class RankFiveDetailAvatarCallback implements ImageLoadListener {

	final RankFiveDetailFragment fragment;
	
	RankFiveDetailAvatarCallback(RankFiveDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onImageLoaded(int result, String imageUrl) {
		
		if(result == 0) {
			Bitmap bitmap = BitmapUtil.getBitmap(imageUrl);
			if(bitmap != null) {
				fragment.backgroundImage.setImageBitmap(bitmap);
			}
		}
	}
}
