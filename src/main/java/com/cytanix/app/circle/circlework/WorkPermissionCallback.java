/*
 * On success stores the permission type from key 640 on the fragment, changing 2 to 3, and for any
 * non-zero type opens a cropped album picker; other result codes toast the failure.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.media.MediaNavigator;

class WorkPermissionCallback extends EngineCallback {

	final CircleWorkHeadLineFragment fragment;
	
	WorkPermissionCallback(CircleWorkHeadLineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			if (data != null) {
				fragment.type = (int) data.getLong(640);
				if (fragment.type != 0) {
					if (fragment.type == 2) {
						fragment.type = 3;
					}
					// The crop height is a 250 dp band rescaled to 960 px width, truncated to int
					// before multiplying; e.g. 750 px on a 1080 px screen gives 750*960/1080 =
					// 666.
					int height = (int) DeviceUtil.dip2px(250.0F) * 960 / DeviceUtil.getScreenWidth();
					MediaNavigator.openFragmentPhotoAlbumCropped(fragment, 980, false, 960, height);
				}
			}
		} else {
			ToastUtil.toast("获取权限失败", resultCode);
		}
	}
}
