/*
 * Takes the NetOrderInfo tagged on the clicked row and asks packManager to harvest it, handing the
 * same item to StartNetCallback for the result dialog.
 */
package com.cytanix.app.net.pack;

import android.view.View;

import com.cytanix.app.net.boat.NetOrderInfo;

class StartNetClickListener implements View.OnClickListener {
	
	final FishNetPackActivity activity;
	
	StartNetClickListener(FishNetPackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NetOrderInfo info = (NetOrderInfo) v.getTag();
		activity.packManager.harvestNet(info, new StartNetCallback(this, info));
	}
	
}
