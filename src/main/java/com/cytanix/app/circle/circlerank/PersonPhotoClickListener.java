/*
 * Click handler on the person page photo: only the account owner can open the album picker, which
 * crops to a fixed-width area matching the header's aspect ratio.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.widgets.media.MediaNavigator;

class PersonPhotoClickListener implements View.OnClickListener {
	
	final PersonActivity activity;

	PersonPhotoClickListener(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//只有本人可以操作
		if(activity.mApplication.getAccountCode() != activity.fromCode){
			return;
		}
		int selectWidth = 960;
		int height = (int) DeviceUtil.dip2px(250);
		// Scales a 250dp header to a 960-pixel-wide crop. With a 750px header on a 1080px screen:
		// 960 * 750 / 1080 = 666 after integer division.
		int selectHeight = selectWidth * height / DeviceUtil.getScreenWidth();
		MediaNavigator.openPhotoAlbumCropped(activity, 982, false, selectWidth, selectHeight);
	}

}
