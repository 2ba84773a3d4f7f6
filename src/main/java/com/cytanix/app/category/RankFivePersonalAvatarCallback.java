/*
 * Sets the personal activity's top background image when an image load reports result 0, decoding
 * the bitmap for the loaded URL through BitmapUtil. Any other result, or a null bitmap, leaves it
 * unchanged.
 */
package com.cytanix.app.category;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.app.circle.circlerank.ImageLoadListener;

class RankFivePersonalAvatarCallback implements ImageLoadListener {

	final RankFivePersonalActivity activity;
	
	RankFivePersonalAvatarCallback(RankFivePersonalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onImageLoaded(int result, String imageUrl) {
		if(result == 0) {
			Bitmap bitmap = BitmapUtil.getBitmap(imageUrl);
			if(bitmap != null) {
				activity.topBgImage.setImageBitmap(bitmap);
			}
		}
	}
}
