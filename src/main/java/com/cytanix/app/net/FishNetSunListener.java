/*
 * Receives the choices made in NetStartDialog. Laying a net sends the order with the activity's
 * location through saveNetInfo. Sunning opens FishNetSunActivity with the cooldown that remains.
 */
package com.cytanix.app.net;

import android.content.Intent;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.app.net.dialog.NetSelectListener;

/** 点击开始晒网、下网时触发 */
class FishNetSunListener implements NetSelectListener {
	final FishNetListCallback owner;
	
	FishNetSunListener(FishNetListCallback owner) {
		this.owner = owner;
	}

	/** 点击下网 */
	@Override
	public void onNetSelected(NetOrderInfo netInfo) {
		// Coordinates are stored as integers scaled by one million and truncated, e.g. latitude
		// 22.5 becomes 22500000.
		netInfo.landCode = (long) (owner.activity.location.latitude * Math.pow(10, 6));
		netInfo.entityCode = (long) (owner.activity.location.longitude * Math.pow(10, 6));
		owner.activity.netRequester.saveNetInfo(netInfo, new SunOffCallback(this));
	}

	/** 点击晒网 */
	@Override
	public void onSunningSelected(NetOrderInfo netInfo) {
		long cooldownMillis = FishNetHelper.getCooldownMillis(netInfo.price);
		long sunTime = System.currentTimeMillis() / 1000 - netInfo.maxLevel - netInfo.status + netInfo.grade;
		// The combined seconds, in milliseconds, come off the level's cooldown; e.g. a 600000 ms
		// cooldown less 120 s leaves 480000 ms, passed on as sunalltime.
		cooldownMillis = cooldownMillis - sunTime * 1000;
		Intent intent = new Intent(owner.activity, FishNetSunActivity.class);
		intent.putExtra("netcode",netInfo.orderId);
		intent.putExtra("sunalltime",cooldownMillis);
		intent.putExtra("netlevel", netInfo.price);
		intent.putExtra("durability",netInfo.quantity);
		owner.activity.startActivity(intent);
	}

}
