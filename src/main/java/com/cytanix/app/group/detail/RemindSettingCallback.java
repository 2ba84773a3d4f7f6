/*
 * Reply handler for a remind change. On success it stores the position in the activity, refreshes
 * the view, records the position in the shared InfoLoader remind config for the group, and toasts.
 * Codes 1414 and 1412 close the activity; other failures only toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindSettingCallback extends EngineCallback {
	
	final RemindItemClickListener itemListener;
	/**
	 * The requested position is applied only once the reply reports success.
	 */
	final int position;
	
	RemindSettingCallback(RemindItemClickListener itemListener, int position){
		this.itemListener = itemListener;
		this.position = position;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			itemListener.activity.messageRemind = position;
			itemListener.activity.refreshMessageRemind();
			BaseApp.getInfoLoader().setRemindConfig(itemListener.activity.groupCode, position);
			itemListener.activity.toast("设置成功");
			return;
		}
		
		if (flag == 1414) {
			itemListener.activity.toast("不是群成员", flag);
			
			itemListener.activity.finish();
			return;
		}
		
		if (flag == 1412) {
			itemListener.activity.toast("不是群成员", flag);

			itemListener.activity.finish();
			return;
		}
		
		itemListener.activity.toast("设置失败", flag);
	}
	
	
}
