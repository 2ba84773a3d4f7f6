/*
 * Handles the server reply to a publish request: it hides the loading indicator and then maps the
 * state code to a toast message.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PublishResultCallback extends EngineCallback {

	final DragonboatPublishActivity activity;
	
	PublishResultCallback(DragonboatPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int state, CytanixMap data) {
		// Loading is hidden first and for every state, because each branch below ends this publish
		// attempt.
		activity.hideLoading();
		
		// Only states 0 and 527 close the activity. Every other listed code, and any unknown one,
		// leaves the form open so the user can change the input and publish again.
		if (state == 0) {
			ToastUtil.toast("发布成功");
			activity.finish();
		} else if (state == 527) {
			ToastUtil.toast("该商户已存在龙舟赛");
			activity.finish();
		} else if (state == 517) {
			ToastUtil.toast("场次不能为0");
		} else if (state == 542) {
			ToastUtil.toast("鱼数不足");
		} else if (state == 2688) {
			ToastUtil.toast("没有商家游戏管理员角色");
		} else if (state == 101) {
			ToastUtil.toast("服务器加载数据失败");
		} else if (state == 521) {
			ToastUtil.toast("当天发布和追加总场次不得多于500场");
		} else if (state == 518) {
			ToastUtil.toast("龙舟赛名称空");
		} else if (state == 519) {
			ToastUtil.toast("没有选择举办地");
		} else if (state == 520) {
			ToastUtil.toast("持续时间超过30天");
		} else if (state == 566) {
			ToastUtil.toast("龙舟赛名称过长");
		} else {
			ToastUtil.toast("发布失败");
		}
	}
	
	@Override
	public void callbackFinish() {
		
	}
}
