/*
 * Reads the NetOrderInfo stored as the clicked view's tag and asks the activity's packManager to
 * delete it, with a DeleteCallback bound to that same item.
 */
package com.cytanix.app.net.pack;

import android.view.View;

import com.cytanix.app.net.boat.NetOrderInfo;

class DeleteClickListener implements View.OnClickListener {
	
	final FishNetPackActivity activity;
	
	DeleteClickListener(FishNetPackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NetOrderInfo item = (NetOrderInfo) v.getTag();
		activity.packManager.deleteNetInfo(item, new DeleteCallback(this, item));
	}
	
}
