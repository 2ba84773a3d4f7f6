/*
 * Reports the result of a promote request as a long toast. Status 0 shows success, each known
 * error status has one message, and any status not listed shows nothing.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.Toast;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 提级请求回调
 *
 */
class PromoteCallback extends EngineCallback {

	final BriefMenuWindow popup;
	
	PromoteCallback(BriefMenuWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap param) {
		// Every reply is logged with its status before the status is checked.
		DebugUtil.printe("BriefAdapter", "statusWord:"+statusWord);
		if (0 == statusWord) {
			Toast.makeText(popup.activity, "提级成功", Toast.LENGTH_LONG).show();
		} else if (523 == statusWord) {
			Toast.makeText(popup.activity, "提级人不是成员", Toast.LENGTH_LONG).show();
		} else if(585 == statusWord) {
			Toast.makeText(popup.activity, "提级人权限不够", Toast.LENGTH_LONG).show();
		} else if(522 == statusWord) {
			Toast.makeText(popup.activity, "被提级人不是成员", Toast.LENGTH_LONG).show();
		} else if(517 == statusWord
				||518 == statusWord) {
			Toast.makeText(popup.activity, "提级级别数据错误", Toast.LENGTH_LONG).show();
		} else if(602 == statusWord) {
			Toast.makeText(popup.activity, "已经提级过了", Toast.LENGTH_LONG).show();
		}
	}

}
