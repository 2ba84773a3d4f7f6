/*
 * Handles a tap on a row's notice button. It reads the row index from the view tag, looks up that
 * record in the activity's employees list and closes any open row. It then builds a confirm dialog
 * wired to cancel and confirm listeners. Already-noted records and the user's own records stop
 * before the dialog is built.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class LeaveMessageClickListener implements View.OnClickListener {

	final DetailAdapter owner;
	
	LeaveMessageClickListener(DetailAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The view tag must hold the row index as an Integer; it indexes employees directly.
		final int position = (Integer) v.getTag();
		final ClockInfo item = owner.activity.employees.get(position);
		owner.closeOpened();
		// Items whose offset is 1 are already noted, so the click does nothing beyond closing the
		// open row.
		if (1 == item.offset) {
			return;
		}
		if (item.code == BaseApp.getApplication().getAccountCode()) {
			owner.activity.toast("不可留意自己的打卡");
			return;
		}
		owner.activity.tipDialog = new ConfigurableDialog(owner.activity, 1);
		owner.activity.tipDialog.setHint("“留意”表示已留意该成员当前的打卡记录，并且将通知给对方");
		owner.activity.tipDialog.setCancelClickListener(new LeaveCancelClickListener(this));
		owner.activity.tipDialog.setOkClickListener(new LeaveConfirmClickListener(this, item));
	}

}
