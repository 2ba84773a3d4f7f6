/*
 * Handles the reply to a web login started from LoginForWebActivity. On success it restyles the
 * confirm button as a logout button, hides cancel, sets status to true and finishes. Code 517 asks
 * the user to scan again; other codes show a generic failure.
 */
package com.cytanix.app.login;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class LoginForWebCallback extends EngineCallback {
	
	final LoginForWebActivity activity;
	
	LoginForWebCallback(LoginForWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap cytanixMap) {
		if (errorCode == 0) {
			activity.toast("登录成功");
			activity.sureBtn.setTextColor(activity.getResources().getColor(R.color.common_text_red_color));
			activity.sureBtn.setBackgroundResource(R.drawable.btn_round_while);
			activity.sureBtn.setText("退出登录");
			activity.findViewById(R.id.cancel_tv).setVisibility(View.GONE);
			// status records that the web session is logged in, matching the button now labelled
			// for logout.
			activity.status = true;

			activity.finish();
		} else if (errorCode == 517) {
			activity.toast("数据错误，请重新扫描");
		} else {
			activity.toast("登录失败");
		}
	}

}
