/*
 * Image-load listener for the person page header: it decodes the file at the given path into the
 * background view and ignores the position argument.
 */
package com.cytanix.app.circle.circlerank;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.heshan.jingwu.app.R;

class PersonAvatarCallback implements ImageLoadListener {
	
	final PersonActivity activity;

	PersonAvatarCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(int position, String path) {
		Bitmap bitmap = BitmapUtil.getBitmap(path);
		// If decoding yields no bitmap, the bundled header drawable is shown instead, so the
		// header is never left with a stale image.
		if(bitmap != null){
			activity.bgView.setImageBitmap(bitmap);
		}else{
			activity.bgView.setImageResource(R.drawable.bg_cycle_header);
		}
	}

}
