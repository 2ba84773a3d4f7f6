/*
 * Long-click handler that opens the activity's delete menu.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

class PublishLongClickListener implements View.OnLongClickListener {

	final DragonboatPublishActivity activity;
	
	PublishLongClickListener(DragonboatPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		
		activity.showDeleteMenu();
		
		// Returning true consumes the long press, so the view's normal click does not also fire.
		return true;
	}

}
