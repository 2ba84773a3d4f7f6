/*
 * Drives per-row countdowns in the pack list. For a position, getItemDelay works out the remaining
 * milliseconds from that position's NetOrderInfo. onItemVisible hides the countdown view, and
 * onItemVisibleDelayed shows the remaining time and toggles the select view. All three read
 * activity.packList by the same position, so that list and the ListView's rows must stay in step.
 */
package com.cytanix.app.net.pack;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.app.net.cache.VisibleItemPoller;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Polls list items while visible, showing a countdown for items whose level is 1 or 2; the data
 * comes from the activity's packList.
 */
public class PackCountDown extends VisibleItemPoller { 
	
	/**
	 * packList is read live on every call, so changes to it show up on the next poll.
	 */
	final FishNetPackActivity activity;  

	public PackCountDown(FishNetPackActivity activity , ListView listView) {
		super(listView);
		this.activity = activity;
	}
	
	@Override
	protected long getItemDelay(int position) {
		// -1 is returned for an empty list and for levels other than 1 and 2.
		long delay = -1;
		
		if (activity.packList.size() == 0) {
			return delay;
		}
		
		NetOrderInfo info = activity.packList.get(position);
		
		if (info.level == 1) {
			// Seconds elapsed since status plus minLevel; times are in seconds, delay in
			// milliseconds. Example: timeout 600000 ms and 100 s elapsed gives 500000 ms.
			long exceedTime = (System.currentTimeMillis() / 1000) - info.status - info.minLevel;
			// The timeout allowed depends only on the record's price.
			int price = info.price;
			delay = FishNetHelper.getTimeoutMillis(price) - exceedTime * 1000;
		} else if (info.level == 2) {
			/* 捞鱼倒计时 */
			delay = FishNetHelper.getCooldownMillis(info.price);
			// Elapsed seconds measured from maxLevel + status - grade, then subtracted from the
			// cooldown as milliseconds.
			long exceedTime = (System.currentTimeMillis() / 1000) - info.maxLevel - info.status + info.grade;
			// Once the elapsed time exceeds the cooldown, the result is negative.
			delay -= exceedTime * 1000;
		}
		

		return delay;
	}

	@Override
	public void onItemVisible(int position, View view) {
		
		// The empty check guards packList.get against an index into an empty list.
		if (activity.packList.size() == 0) {
			return;
		}
	
		NetOrderInfo info = activity.packList.get(position);
		TextView baskTime = (TextView) view.findViewById(R.id.basktime_tv);
		// Visibility is only written when it differs from the wanted state. The same pattern is
		// used for every toggle below.
		if(baskTime.getVisibility() != View.GONE) {
			baskTime.setVisibility(View.GONE);
		}

		// Level 2 is reset to 0 here, so this item gets no cooldown delay from getItemDelay on
		// later polls.
		if (info.level == 2) {
			info.level = 0;
			TextView tvSelect = (TextView) view.findViewById(R.id.select_tv);
			if(tvSelect.getVisibility() != View.GONE) {
				tvSelect.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onItemVisibleDelayed(int position, View view, long delay) {
		
		if (activity.packList.size() == 0) {
			return;
		}

		NetOrderInfo info = activity.packList.get(position);

		// Items with price 0 show no countdown and leave the select view unchanged.
		if (info.price == 0) {
			return;
		}
		
		TextView baskTime = (TextView) view.findViewById(R.id.basktime_tv);
		if (baskTime.getVisibility() != View.VISIBLE) {
			baskTime.setVisibility(View.VISIBLE);
		}
		// secToTime takes whole seconds, so any remainder below one second is dropped.
		baskTime.setText(DateUtil.secToTime((int) (delay / 1000)));
		
		TextView tvSelect = (TextView) view.findViewById(R.id.select_tv);
		// While counting down, a level 1 row always shows the select view.
		if (info.level == 1) {
			if (tvSelect.getVisibility() != View.VISIBLE) {
				tvSelect.setVisibility(View.VISIBLE);
			}
		} else if (info.level == 2) {
			// In level 2 the select view is hidden once 60 seconds or less remain.
			if (delay <= 60000 && tvSelect.getVisibility() != View.GONE) {
				tvSelect.setVisibility(View.GONE);
			}
		}
	}

}
