/*
 * Receives the result of the ad image upload. On state 0 with a nonzero value under key 262, it
 * saves the competition with the team name, count and mode captured when it was built.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ImageUploadCallback extends EngineCallback {

	final DragonboatPublishActivity activity;
	final String teamName;
	final int count;
	final int mode;
	
	ImageUploadCallback(DragonboatPublishActivity activity, String teamName, int count, int mode) {
		this.activity = activity;
		this.teamName = teamName;
		this.count = count;
		this.mode = mode;
	}
	
	@Override
	public void callbackProcess(int state, CytanixMap data) {
		
		if (state == 0) {
			if (data != null) {
				long url = data.getLong(262);
				if (url != 0) {
					
					activity.saveCompetition(teamName, count, mode);
				}
			}
		} else if (state == 522) {
			activity.hideLoading();
			ToastUtil.toast("角色错误");
		} else if (state == 2688) {
			activity.hideLoading();
			ToastUtil.toast("角色没有权限");
		} else {
			activity.hideLoading();
			ToastUtil.toast("图片上传失败");
		}
	}
	
	@Override
	public void callbackFinish() {
		
	}
}
