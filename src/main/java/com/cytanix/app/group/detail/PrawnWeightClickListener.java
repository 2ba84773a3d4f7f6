/*
 * Confirm handler for the gram input dialog. It rejects empty input, values below 1 and values
 * above 255. It then closes the dialog and submits the weight for the group, together with the
 * master code that GroupMemberAdapter recorded.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

class PrawnWeightClickListener implements View.OnClickListener {

	final GroupDetailGeneralActivity activity;
	final GroupOptionDialog inputDialog;

	PrawnWeightClickListener(GroupDetailGeneralActivity activity,
			GroupOptionDialog inputDialog) {
		this.activity = activity;
		this.inputDialog = inputDialog;
	}

	@Override
	public void onClick(View v) {
		String str = inputDialog.getInputText();
		if (DataUtil.isEmpty(str)) {
			activity.toast("请输入克数");
			return;
		}
		int weight = Integer.parseInt(str);
		if (weight < 1) {
			activity.toast("请输入克数");
			return;
		}
		// For values above 255 the dialog stays open so the value can be corrected. For example,
		// 300 shows the limit toast and sends nothing.
		if (weight > 255) {
			activity.toast("冒泡鱼最大克数为255g");
		} else {
			inputDialog.dismiss();
			
			// 设置冒泡鱼克数
			final CytanixMap req = new CytanixMap();
			req.put(2310, weight);
			req.put(2048, activity.groupCode);
			req.put(257, activity.masterCode);
			activity.submit(2, InsGroup.GROUP_SETUP_BUDDLE, req,
					new PrawnWeightCallback(this, weight));
		}
	}

}
