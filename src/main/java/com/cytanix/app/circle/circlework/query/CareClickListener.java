/*
 * Handles a tap on a row's care button. It finds the row's employee, closes any slid-open row,
 * then either refuses a care on the user's own record or builds the hint dialog with cancel and
 * confirm listeners.
 */
package com.cytanix.app.circle.circlework.query;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

// 关注
class CareClickListener implements View.OnClickListener {
	
	final SearchSignAdapter adapter;
	
	CareClickListener(SearchSignAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		// The tag is the row position set on each bind in SearchSignAdapter.getView, so it indexes
		// the same employeeIds list.
		int position = (Integer) arg0.getTag();
		long employeeId = adapter.activity.employeeIds.get(position);
		adapter.resetScroll();
		
		// Comparing with the app's account code blocks caring about one's own clock-in.
		if (employeeId == BaseApp.getApplication().getAccountCode()) {
			adapter.activity.toast("不可留意自己的打卡");
		} else {
			ConfigurableDialog dialog = new ConfigurableDialog(adapter.activity, 1);
			dialog.setHint("“留意”表示已留意该成员当前的打卡记录，并且将通知给对方");
			dialog.setCancelClickListener(new CancelClickListener(this, dialog));
			dialog.setOkClickListener(new ConfirmCareListener(this, dialog, employeeId));
		}
	}
	
}
