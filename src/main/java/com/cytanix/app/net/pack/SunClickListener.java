/*
 * Opens the sunning screen for the tagged net, passing its order id, price as level, quantity as
 * durability and the remaining sunning time in milliseconds, and waits for a result.
 */
package com.cytanix.app.net.pack;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.net.FishNetSunActivity;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetHelper;

class SunClickListener implements View.OnClickListener {
	
	final FishNetPackActivity activity;
	
	SunClickListener(FishNetPackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NetOrderInfo info = (NetOrderInfo) v.getTag();
		// 晒网时间
		long allTime = FishNetHelper.getCooldownMillis(info.price);
		// Elapsed seconds are the current seconds minus maxLevel and status, plus grade; for
		// example, now 1000, maxLevel 600, status 100 and grade 0 give 300.
		long time = System.currentTimeMillis() / 1000 - info.maxLevel - info.status + info.grade;
		// Remaining time is the cooldown minus the elapsed time in milliseconds; a 600000 ms
		// cooldown with 300 s elapsed leaves 300000, and the value goes negative once the cooldown
		// has passed.
		long Suningtime = allTime - time * 1000;
		
		Intent intent = new Intent(activity, FishNetSunActivity.class);
		intent.putExtra("netcode", info.orderId);
		intent.putExtra("sunalltime", Suningtime);
		intent.putExtra("netlevel", info.price);
		intent.putExtra("durability", info.quantity);
		// Request code 0 is used; a returned result 100 with data makes the activity reload its
		// list.
		activity.startActivityForResult(intent, 0);
	}
	
}
