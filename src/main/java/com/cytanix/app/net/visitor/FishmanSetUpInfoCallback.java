/*
 * Reads the reminder setting from the engine response and mirrors it into the setup activity's
 * remindState, its remindOn flag and its toggle icon, or toasts the error code on failure.
 */
package com.cytanix.app.net.visitor;

import cn.cytanix.nemo.logic.base.ParamRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class FishmanSetUpInfoCallback extends EngineCallback {
	
	final FishNetFishmanSetUpActivity activity;
	
	FishmanSetUpInfoCallback(FishNetFishmanSetUpActivity a) {
		activity = a;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		if (errorCode == 0) {
			if (param != null) {
				// ParamRecord is registered as the struct type for key 651 before the nested map
				// is read.
				param.addStructMap(651, ParamRecord.class);
				CytanixMap map = param.getCytanixMap(651);
				activity.remindState = (int) map.getLong(649);
				// Only states 1 and 0 update the flag and icon; any other value is stored in
				// remindState but leaves both unchanged.
				if (activity.remindState == 1) {
					activity.remindOn = true;//开
					activity.remindIcon.setImageResource(R.drawable.ic_setup_open);
				} else if (activity.remindState == 0) {
					activity.remindOn = false;//关
					activity.remindIcon.setImageResource(R.drawable.ic_setup_close);
				}
			}
		} else {
			activity.toast("获取鱼网信息失败", errorCode);
		}
	}

}
