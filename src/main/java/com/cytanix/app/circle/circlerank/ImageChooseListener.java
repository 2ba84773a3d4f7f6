/*
 * Starts a cropped photo-album pick from the fragment, with an output 960 pixels wide.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.widgets.media.MediaNavigator;

class ImageChooseListener implements View.OnClickListener {

	final CycleMainFragment fragment;

	ImageChooseListener(CycleMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int width = 960;
		float screenWidth = DeviceUtil.getScreenWidth();
		// Height scales a 250 dp band from screen width down to the 960 px crop width, using
		// integer math: 750 px on a 1080 px screen gives 750*960/1080 = 666.
		int height = (int) DeviceUtil.dip2px(250.0F) * width / (int) screenWidth;

		MediaNavigator.openFragmentPhotoAlbumCropped(fragment, 982, false, width, height);
	}

}
