/*
 * A long press shows the account code as a toast; returning true consumes the event, so no normal
 * click follows.
 */
package com.cytanix.app.setup.personal;

import android.view.View;
import android.view.View.OnLongClickListener;

class IdLongClickListener implements OnLongClickListener {

	final SetupPersonActivity activity;
	
	IdLongClickListener(SetupPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		this.activity.toast(this.activity.accountCode + "");
		return true;
	}

}
