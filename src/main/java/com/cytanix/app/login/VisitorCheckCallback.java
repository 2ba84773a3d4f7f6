/*
 * Checks a scanned visitor account during password setup. A zero result with a nonzero long under
 * key 48 fills the visitor and nickname fields with accountName, swaps the scan icon for the
 * delete icon and stores phoneNum as visitorId. Codes 1025 and 1032 mark the visitor as unlinked;
 * everything else reports an invalid QR code.
 */
package com.cytanix.app.login;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 扫描游客账号
 *
 */
class VisitorCheckCallback extends EngineCallback{
	
	final RegisterSetPwdActivity activity;
	final String phoneNum;
	final String accountName;
	VisitorCheckCallback(RegisterSetPwdActivity activity, String accountName, String phoneNum) {
		this.activity = activity;
		this.accountName = accountName;
		this.phoneNum = phoneNum;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		if (resultCode == 0 &&  args != null) {
			if(args.getLong(48) != 0){
				// An empty accountName leaves every field unchanged, even on success.
				if(DataUtil.isNotEmpty(accountName)){
					// step, the cap that NicknameLengthWatcher reads, is set to 12 just before the
					// nickname text is filled in.
					activity.step = 12;
					activity.visitorIdTv.setText(accountName);
					activity.nickNameEt.setText(accountName);
					activity.findViewById(R.id.setpwd_visitorID_iv).setVisibility(View.GONE);
					activity.findViewById(R.id.setpwd_delete_iv).setVisibility(View.VISIBLE);
					activity.visitorId = phoneNum;
				}
			}else{
				/**游客信息不存在*/
				activity.showQrInvalid();
			}
		} else{
			/**手机游客账号已被绑定，请用绑定的正式账号登录！*/
			if(resultCode == 1025){
				activity.visitorIdTv.setText("未关联");
				activity.toast("手机游客账号已被绑定，请用绑定的正式账号登录！", resultCode);
			}
			else if(resultCode == 1032){
				activity.visitorIdTv.setText("未关联");
				activity.toast("手机游客账号已被绑定，请用绑定的正式账号登录！", resultCode);
			}
			else{
				/**游客信息不存在*/
				activity.showQrInvalid();
			}
		}
	}

}
