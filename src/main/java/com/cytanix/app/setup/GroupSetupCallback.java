/*
 * Completes a group-setup choice once setRemindMode returns code 0 or 65637. The chosen label from
 * the listener's items array is written to groupSetupTv and passed to showGroupSetup.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupSetupCallback extends EngineCallback {
	
	final GroupSetupItemListener parent;
	
	/**
	 * Index of the tapped row, used to pick the label from parent.items.
	 */
	final int position;
	
	GroupSetupCallback(GroupSetupItemListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 || resultCode == 65637) {
			this.parent.activity.groupSetupTv.setText(this.parent.items[position]);
			this.parent.activity.showGroupSetup(this.parent.items[position]);
		}
	}
	
}
