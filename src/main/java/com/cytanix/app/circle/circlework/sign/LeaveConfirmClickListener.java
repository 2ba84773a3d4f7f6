/*
 * Confirms a notice. It closes the tip dialog first, then submits a tide action of type 3 with the
 * record's code, time and userCode. LeaveMessageCallback handles the reply.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.ClockInfo;

class LeaveConfirmClickListener implements View.OnClickListener {

	final LeaveMessageClickListener owner;
	final ClockInfo item;
	
	LeaveConfirmClickListener(LeaveMessageClickListener owner, ClockInfo item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		owner.owner.activity.tipDialog.dismiss();
		new WorkRequests().submitTideAction(3, item.code, item.time, 0L, null, 0L, 0L, (int) item.userCode, new LeaveMessageCallback(this));
	}

}
