/*
 * Shows a picked timestamp in month-day-hour-minute form in timeTv and stores it, divided by 1000
 * and cast to int, as the activity's actionId.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.widgets.picker.DateSelectListener;

class DatePickListener implements DateSelectListener{
	final PoolCreateActionActivity activity;
	DatePickListener(PoolCreateActionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSelected(long timestamp) {
		activity.timeTv.setText(DateUtil.getStrDateMDHm(timestamp));
		activity.actionId = (int) (timestamp / 1000);
		
	}

}
