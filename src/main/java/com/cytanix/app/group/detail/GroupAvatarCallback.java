/*
 * Reply handler for changing the group avatar. The bitmap given at construction is put into the
 * shared InfoLoader cache under the group code's key only on success, so a rejected change leaves
 * the cache as it was. Non-member codes close the activity; other failures only toast.
 */
package com.cytanix.app.group.detail;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.base.InfoLoader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class GroupAvatarCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;
	final Bitmap bitmap;
	
	GroupAvatarCallback(GroupDetailTaskActivity activity, Bitmap bitmap){
		this.activity = activity;
		this.bitmap = bitmap;
	}
	
	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if(flag == 0){
			InfoLoader infoLoader = CytanixApp.getInfoLoader();
			infoLoader.putBitmap(infoLoader.getBitmapKey(activity.groupCode), bitmap);
		}else{
			if (flag == 1414) {
				activity.toast("不是群成员", flag);
				
				activity.finish();
				return;
			}
			
			if (flag == 1412) {
				activity.toast("不是群成员", flag);

				activity.finish();
				return;
			}
			
			if (flag == 547) {
				activity.toast("没有权限", flag);
				return;
			}

			activity.toast("设置头像失败", flag);
		}
	}
	
}
