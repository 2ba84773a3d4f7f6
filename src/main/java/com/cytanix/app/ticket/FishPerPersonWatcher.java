/*
 * Copies the per-person fish field into activity.fishCount, capped at 100000 with a toast, with 0
 * or empty text restoring the default 10, then recomputes the expense through refreshExpend.
 */
package com.cytanix.app.ticket;

import android.widget.EditText;

class FishPerPersonWatcher extends NumberLimitWatcher {

	final TicketMainActivity activity;
	
	FishPerPersonWatcher(TicketMainActivity activity, EditText editText, int maxValue){
		super(editText, maxValue);
		this.activity = activity;
	}
	
	@Override
	void onValueChanged(int value) {
		if(value > 100000){
			activity.fishCount = 100000;
			activity.toast("最大每人得鱼10万克");
		}else if(value == 0){
			activity.fishCount = 10;//用户删除到0的时候恢复默认值10
		}else{
			activity.fishCount = value;
		}
		
		activity.refreshExpend();
	}

}
