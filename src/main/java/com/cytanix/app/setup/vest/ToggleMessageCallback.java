/*
 * Reply handler for switching one sub-account's message setting. Only on result code 0 is the open
 * flag at the stored position inverted and the list redrawn, so the switch shows the state the
 * server accepted; any other code shows a failure toast.
 */
package com.cytanix.app.setup.vest;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ToggleMessageCallback extends EngineCallback {
	final SetupVestMessageSetActivity activity;
	
	final int position;
	
	ToggleMessageCallback(SetupVestMessageSetActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0) {
			
			if (activity.subAccountList.get(position).open) {
				activity.subAccountList.get(position).open = false;
			} else {
				activity.subAccountList.get(position).open = true;
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.toast("消息设置失败");
		}
		
	}

}
