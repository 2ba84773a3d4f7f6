/*
 * Reports the result of setting the headline image. Only code 0 counts as success: it toasts and
 * reloads the back image into the fragment reached through holder. Any other code toasts the
 * failure along with its code.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class WorkBackIconCallback extends EngineCallback {

	final HeadLineUploadThread holder;
	
	WorkBackIconCallback(HeadLineUploadThread holder) {
		this.holder = holder;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			ToastUtil.toast("设置宣传图成功");
			CytanixApp.getInfoLoader().setWorkCompanyBackIcon(holder.fragment.headLineView, holder.fragment.entityCode, R.drawable.bg_circlework_head);
		} else {
			ToastUtil.toast("设置宣传图失败", resultCode);
		}
	}
}
