/*
 * Validates the gram count typed into the donation dialog, then dismisses the dialog and submits a
 * donate request. FishDonateCallback handles the reply.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

class FishDonateClickListener implements View.OnClickListener {

	final GroupDetailGeneralActivity activity;
	final GroupOptionDialog dialog;
	
	FishDonateClickListener(GroupDetailGeneralActivity activity, GroupOptionDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String str = dialog.getInputText();
		
		if (DataUtil.isEmpty(str)) {
			activity.toast("请输入克数");
			return;
		}
		
		long count = Long.parseLong(str);
		if (count < 1) {
			activity.toast("请输入克数");
			return;
		}
		// Caps a single donation at 99999, the largest five-digit value.
		if (count >= 100000) {
			activity.toast("输入鱼克数过大");
			return;
		}
		// total must stay within the unsigned 32-bit range
		if (activity.donatedFish + count > 4294967295L) {
			activity.toast("输入鱼克数过大");
			return;
		}
		
		// The dialog closes only after every check has passed, so a rejected entry stays open for
		// editing.
		dialog.dismiss();
		
		CytanixMap cytanixMap = new CytanixMap();
		// Key 2048 carries the group code and key 698 the gram count. The same count is handed to
		// the callback so the local total can be raised later.
		cytanixMap.put(2048, activity.groupCode);
		cytanixMap.put(698, count);
		activity.submit(2, InsGroup.GROUP_DONATE_FISH, cytanixMap, new FishDonateCallback(this, count));
	}
}
