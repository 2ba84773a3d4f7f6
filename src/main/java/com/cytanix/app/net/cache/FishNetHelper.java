/*
 * Turns fishing-net values into display resources, text and timings, and launches the push
 * screens. Lookups are switches over a level or a value. A level that is not listed falls back to
 * the starting value: icon net0, capacity and factor 0, and an empty name or area.
 * getCountdownMillis builds on getTimeoutMillis, so a change to that timeout also moves every
 * countdown. Each launcher puts the push info under "key_fishnet_push" and needs an intent type
 * that its switch maps; any other value leaves the intent null.
 */
package com.cytanix.app.net.cache;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.push.FishNetPushEntityListActivity;
import com.cytanix.app.net.push.FishNetPushEntityVisitorActivity;
import com.cytanix.app.net.push.FishNetPushGroupActivity;
import com.cytanix.app.net.push.FishNetPushGroupListActivity;
import com.cytanix.app.net.push.FishNetPushPaperListActivity;
import com.cytanix.app.net.push.FishNetPushPersonActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FishNetHelper
{
	/**
	 * Levels 1 to 5 get their own drawable; 0 and every other value keep net0.
	 */
	public static int getLevelIcon(int level)
	{
		int resid = R.drawable.ic_fishnet_net0;
		switch (level)
		{
		case 1:
			resid = R.drawable.ic_fishnet_net1;
			break;
		case 2:
			resid = R.drawable.ic_fishnet_net2;
			break;
		case 3:
			resid = R.drawable.ic_fishnet_net3;
			break;
		case 4:
			resid = R.drawable.ic_fishnet_net4;
			break;
		case 5:
			resid = R.drawable.ic_fishnet_net5;
			break;
		}
		return resid;
	}

	/**
	 * 固定为一小时，与等级无关
	 */
	public static int getCooldownMillis(int level)
	{
		return 60 * 60 * 1000;
	}
	
	/**
	 * Returns -1 when info is null or its level is not 1. Otherwise elapsed seconds are now minus
	 * info.status minus info.minLevel, and the result is the 10-second timeout minus that time in
	 * milliseconds. Example: if status plus minLevel equals now minus 4 s, costed is 4 and the
	 * result is 6000. The result turns negative once more than 10 s have passed.
	 */
	public static long getCountdownMillis(NetOrderInfo info)
	{
		if (info == null)
			return -1;
		if (info.level != 1)
			return -1;
		long costed = System.currentTimeMillis() / 1000 - info.status - info.minLevel;
		return getTimeoutMillis(info.price) - costed * 1000;
	}

	/**
	 * 固定返回10秒
	 */
	public static int getTimeoutMillis(int price)
	{
		return 10 * 1000;
	}

	/**
	 * 根据网等级获取对应每级渔网渔网资源总量
	 */
	public static int getLevelCapacity(int level)
	{
		int capacity = 0;
		switch (level)
		{
		case 0:
		case 1:
			capacity = 2000;
			break;
		case 2:
			capacity = 5600;
			break;
		case 3:
			capacity = 18000;
			break;
		case 4:
			capacity = 32000;
			break;
		case 5:
			capacity = 64000;
			break;
		case 8:
			capacity = 0;
			break;
		}
		return capacity;
	}

	/**
	 * 根据网等级获取对应的系数
	 */
	public static int getLevelFactor(int level)
	{
		int factor = 0;
		switch (level)
		{
		case 1:
			factor = 1;
			break;
		case 2:
			factor = 2;
			break;
		case 3:
			factor = 4;
			break;
		case 4:
			factor = 6;
			break;
		case 5:
			factor = 9;
			break;
		}
		return factor;
	}
	
	/**
	 * Unlisted levels, for example 6 or 7, return an empty string rather than null.
	 */
	public static String getLevelName(int level)
	{
		String name = "";
		switch (level)
		{
		case 0:
			name = "新手网";
			break;
		case 1:
			name = "一级网";
			break;
		case 2:
			name = "二级网";
			break;
		case 3:
			name = "三级网";
			break;
		case 4:
			name = "四级网";
			break;
		case 5:
			name = "五级网";
			break;
		case 8:
			name = "A级网";
			break;
		case 9:
			name = "B级网";
			break;
		}
		return name;
	}
	
	/**
	 * Levels 0 and 1 share the same area text; unlisted levels give an empty string.
	 */
	public static String getLevelArea(int level)
	{
		String area = "";
		switch (level)
		{
		case 0:
			area ="（4km²）";
			break;
		case 1:
			area ="（4km²）";
			break;
		case 2:
			area ="（9km²）";
			break;
		case 3:
			area ="（16km²）";
			break;
		case 4:
			area ="（25km²）";
			break;
		case 5:
			area ="（36km²）";
			break;
		case 8:
			area ="（1000km²）";
			break;
		case 9:
			area ="B级网（4000km²）";
			break;
		}
		return area;
	}
	
	/**
	 * 根据收获数获取背景图片
	 */
	public static int getHarvestResultBackground(int value)
	{
		// Bands are 0, 1 to 50, 51 to 100 and above 100. Negative values match no branch and keep
		// background 0.
		int resid = R.drawable.bg_fishnet_harvest_result_0;
		if (value == 0)
			resid = R.drawable.bg_fishnet_harvest_result_0;
		else if (value > 0 && value <= 50)
			resid = R.drawable.bg_fishnet_harvest_result_1;
		else if (value > 50 && value <= 100)
			resid = R.drawable.bg_fishnet_harvest_result_2;
		else if (value > 100)
			resid = R.drawable.bg_fishnet_harvest_result_3;
		return resid;
	}
	
	public static String getHarvestMessage(int value)
	{
		// Uses the same bands as the background, so 50 gives the first message and 51 the second.
		// Negatives keep the default text.
		String message = "没有捞到宝贝，晒晒网，换个地方下网吧。";
		if (value == 0)
			message = "没有捞到宝贝，晒晒网，换个地方下网吧。";
		else if (value > 0 && value <= 50)
			message = "小鱼快乐多";
		else if (value > 50 && value <= 100)
			message = "不多不少，刚好温饱";
		else if (value > 100)
			message = "有鱼，连鱼网都这么任性。";
		return message;
	}
	
	/**
	 * 根据推送类型开启相应activity
	 */
	public static final void startPushActivity(Context context, int pushtype, FishNetPushInfo info)
	{
		// Only pushtype 0, 2 and 5 create an intent. Any other value leaves it null, and the
		// putExtra call below throws NullPointerException.
		Intent intent = null;
		switch (pushtype) 
		{
		case 0:
			intent = new Intent(context, FishNetPushPersonActivity.class);
			break;
		case 2:
			intent = new Intent(context, FishNetPushEntityListActivity.class);
			break;
		case 5:
			intent = new Intent(context, FishNetPushGroupListActivity.class);
			break;
		}
		intent.putExtra("key_code_type", pushtype);
		intent.putExtra("key_fishnet_push", info);
		context.startActivity(intent);
	}
	
	/**
	 * The context must be an CytanixActivity, because the result is delivered to the activity and
	 * not the fragment. Only stage values 0, 1 and 2 are mapped.
	 */
	public static final void startPushForResult(Context context, Fragment fragment, FishNetPushInfo info, int visit)
	{
		// The fragment argument is not read. The result comes back with request code 0.
		Intent intent = null;
		switch (info.stage) 
		{
		case 0:
		case 1:
			intent = new Intent(context, FishNetPushPersonActivity.class);
			break;
		case 2:
			intent = new Intent(context, FishNetPushGroupActivity.class);
			break;
		}
		intent.putExtra("key_visitor_type", visit);
		intent.putExtra("key_fishnet_push", info);
		((CytanixActivity)context).startActivityForResult(intent, 0);
	}
	
	public static final void startVisitorForResult(Context context, Fragment fragment, FishNetPushInfo info, int visit)
	{
		// Needs the same CytanixActivity context as startPushForResult. The fragment is not read,
		// and the request code is also 0.
		Intent intent = new Intent(context, FishNetPushEntityVisitorActivity.class);
		intent.putExtra("key_visitor_type", visit);
		intent.putExtra("key_fishnet_push", info);
		((CytanixActivity)context).startActivityForResult(intent, 0);
	}
	
	/**
	 * 开启文章列表
	 * @param argType  什么群员
	 * @param argCodeType 事件类型
	 */
	public static final void startPaperListForResult(CytanixActivity activity, int requestCode, int argCodeType, int argType, FishNetPushInfo pushInfo)
	{
		// Only code type 7 is mapped, and key_persontype is written only there. Other code types
		// leave the intent null before the shared extras are added.
		Intent intent = null;
		switch (argCodeType) 
		{
		case 7:
			intent = new Intent(activity, FishNetPushPaperListActivity.class);
			intent.putExtra("key_persontype", argType);
			break;
		}
		intent.putExtra("key_code_type", argCodeType);
		intent.putExtra("key_entitycode", pushInfo.entityCode);
		intent.putExtra("key_fishnet_push", pushInfo);
		activity.startActivityForResult(intent, requestCode);
	}
}
