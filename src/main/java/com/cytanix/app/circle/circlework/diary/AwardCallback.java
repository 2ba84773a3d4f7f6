/*
 * Handles the reply to the request that AwardDialog sends when it is built. On result 0 it stores
 * the value at key 640 in dialog.awardLevel and shows and preselects radio buttons to match.
 * Result 65637 is ignored, and any other result shows a failure toast with the code.
 */
package com.cytanix.app.circle.circlework.diary;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AwardCallback extends EngineCallback {
	
	final AwardDialog dialog;

	AwardCallback(AwardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int what, CytanixMap extras) {
		switch(what) {
		case 65637:
			break;
		case 0:
			// Level 1 shows a toast and dismisses the dialog. Values outside 1 to 6 match no case
			// and leave the radios untouched.
			dialog.awardLevel = (int) extras.getLong(640);
			switch (dialog.awardLevel) {
			case 1:
				ToastUtil.toast("没有提级的权限！");
				dialog.dismiss();
				break;
			case 2:
				dialog.standardRadio.setVisibility(View.VISIBLE);
				dialog.standardRadio.setChecked(true);
				break;
			// Levels 3 and 4 behave alike, as do 5 and 6. Each higher pair makes one more radio
			// visible and checks the highest one shown.
			case 3:
				dialog.fineRadio.setVisibility(View.VISIBLE);
				dialog.standardRadio.setVisibility(View.VISIBLE);
				dialog.fineRadio.setChecked(true);
				break;
			case 4:
				dialog.fineRadio.setVisibility(View.VISIBLE);
				dialog.standardRadio.setVisibility(View.VISIBLE);
				dialog.fineRadio.setChecked(true);
				break;

			case 5:
				dialog.goodRadio.setVisibility(View.VISIBLE);
				dialog.fineRadio.setVisibility(View.VISIBLE);
				dialog.standardRadio.setVisibility(View.VISIBLE);
				dialog.goodRadio.setChecked(true);
				
				break;
			case 6:
				dialog.goodRadio.setVisibility(View.VISIBLE);
				dialog.fineRadio.setVisibility(View.VISIBLE);
				dialog.standardRadio.setVisibility(View.VISIBLE);
				dialog.goodRadio.setChecked(true);
				break;
			}
			
			break;

		default:
			ToastUtil.toast("获取职位失败", what);
			break;
		}
	}

}
