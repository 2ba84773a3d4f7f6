/*
 * Handles the reply to setting a group's avatar. On success the new bitmap is stored in the
 * app-wide InfoLoader under the group's bitmap key. Codes 1414 and 1412 both report "not a member"
 * and close the activity, 547 reports no permission and leaves it open, and any other code reports
 * failure.
 */
package com.cytanix.app.group.detail;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.base.InfoLoader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class GroupHeadSetCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	final Bitmap bitmap;

	GroupHeadSetCallback(GroupDetailGeneralActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap data) {
		if (responseCode == 0) {
			InfoLoader infoLoader = CytanixApp.getInfoLoader();
			infoLoader.putBitmap(infoLoader.getBitmapKey(activity.groupCode), bitmap);
		} else if (responseCode == 1414) {
			activity.toast("不是群成员", responseCode);
			activity.finish();
		} else if (responseCode == 1412) {
			activity.toast("不是群成员", responseCode);
			activity.finish();
		} else if (responseCode == 547) {
			activity.toast("没有权限", responseCode);
		} else {
			activity.toast("设置头像失败", responseCode);
		}
	}
	
}
