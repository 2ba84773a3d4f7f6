/*
 * Static helpers for the friend screens: choosing seal drawables, choosing the start activity from
 * a stored flag, opening friend, group, entity and circle-work detail screens with the extras they
 * read, broadcasting friend events and sharing a web page to WeChat. Methods that start activities
 * from the application context add FLAG_ACTIVITY_NEW_TASK. Methods given a BaseActivity start from
 * it, and some of them expect a result under request code 4 or 19.
 */
package com.cytanix.app.friend;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.circle.circlework.invite.CircleWorkApplyDetailActivity;
import com.cytanix.app.friend.detail.FriendDetailActivity;
import com.cytanix.app.group.detail.GroupDetailActivity;
import com.cytanix.app.guide.GuidePageActivity;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.heshan.jingwu.app.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class FriendHelper {

	/**
	 * Types 1 to 8 each map to a yellow icon when isPass is true and a grey one otherwise; any
	 * other type falls back to the same null seal icon in both branches. For example, type 3 with
	 * isPass false gives the grey starfish drawable.
	 */
	public static int getSealIcon(int type, boolean isPass) {
		if (isPass) {
			switch (type) {
			case 1:
				return R.drawable.ic_seal_conch_yellow_48;
			case 2:
				return R.drawable.ic_seal_sheel_yellow_48;
			case 3:
				return R.drawable.ic_seal_starfish_yellow_48;
			case 4:
				return R.drawable.ic_seal_month_yellow_48;
			case 5:
				return R.drawable.ic_seal_sun_yellow_48;
			case 6:
				return R.drawable.ic_seal_star_yellow_48;
			case 7:
				return R.drawable.ic_seal_galaxy_yellow_48;
			case 8:
				return R.drawable.ic_seal_yudi_yellow_48;
			default:
				return R.drawable.ic_seal_null_48;
			}
		} else {
			switch (type) {
			case 1:
				return R.drawable.ic_seal_conch_grey_48;
			case 2:
				return R.drawable.ic_seal_sheel_grey_48;
			case 3:
				return R.drawable.ic_seal_starfish_grey_48;
			case 4:
				return R.drawable.ic_seal_month_grey_48;
			case 5:
				return R.drawable.ic_seal_sun_grey_48;
			case 6:
				return R.drawable.ic_seal_star_grey_48;
			case 7:
				return R.drawable.ic_seal_galaxy_grey_48;
			case 8:
				return R.drawable.ic_seal_yudi_grey_48;
			default:
				return R.drawable.ic_seal_null_48;
			}
		}
	}

	public static Class<?> getGuideTargetClass() {
		SharedPreferences sp = BaseApp.getApplication().getSharedPreferences("guidePage", Context.MODE_PRIVATE);
		// A missing preference reads as false, so a fresh install goes to GuidePageActivity; only
		// a stored true leads to MainSimpleActivity, and nothing here writes the flag.
		boolean isFirstOpenApp = sp.getBoolean("guideKey", false);
		Class<?> classobj = isFirstOpenApp ? MainSimpleActivity.class : GuidePageActivity.class;
		return classobj;
	}

	public static void openCircleWorkApply(long company, long owner){
		Intent intent = new Intent(CytanixApp.getInstance(), CircleWorkApplyDetailActivity.class);
		intent.putExtra("company", company);
		intent.putExtra("owner", owner);
		// The context is the application, not an activity, and Android requires NEW_TASK to start
		// an activity from a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		CytanixApp.getInstance().startActivity(intent);
	}
	
	public static void sendFriendBroadcast(Context context, Intent intent) {
		// Replaces any action the caller had set, and changes the caller's own Intent object.
		intent.setAction("friend");
		context.sendBroadcast(intent);
	}

	public static void openFriendDetailForResult(BaseActivity activity, long code) {
		Intent intent = new Intent(activity, FriendDetailActivity.class);
		intent.putExtra("code", code);
		// Each opener sets a different type extra: 2 here, 3 in openFriendDetail, 1 in
		// openFriendDetailWithFlag and none in openFriendDetailByPhone. Request code 4 is shared
		// with the phone variant, so onActivityResult cannot tell those two apart by code alone.
		intent.putExtra("type", 2);
		// SINGLE_TOP reuses a FriendDetailActivity already at the top instead of stacking a second
		// one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivityForResult(intent, 4);
	}

	public static void openFriendDetail(BaseActivity activity, long code, long from, long msgCode) {
		Intent intent = new Intent(activity, FriendDetailActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("from", from);
		intent.putExtra("msgCode", msgCode);
		intent.putExtra("type", 3);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}

	public static void openFriendDetailByPhone(BaseActivity activity, long code, String phone) {
		Intent intent = new Intent(activity, FriendDetailActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("phone", phone);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivityForResult(intent, 4);
	}

	public static void openFriendDetailWithFlag(BaseActivity activity, long code, boolean flag) {
		Intent intent = new Intent(activity, FriendDetailActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("type", 1);
		intent.putExtra("flag", flag);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivityForResult(intent, 19);
	}

	/**
	 * 根据不同的id类型进入不同的详情
	 * @param code
	 */
	public static void openDetailByCode(Long code) {
		if (code == null) {
			ToastUtil.toast("数据错误");
			return;
		}
		Intent intent;
		// CodeUtil.getType picks the screen. Only types 0, 2 and 5 open one; any other type
		// returns silently. Each screen gets the code under its own key, which must match what
		// that activity reads.
		switch (CodeUtil.getType(code)) {
		case 0:
			intent = new Intent(BaseApp.getApplication(), FriendDetailActivity.class);
			intent.putExtra("code", code);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApp.getApplication().startActivity(intent);
			break;
		case 2:
			intent = new Intent(BaseApp.getApplication(), EntityDetailActivity.class);
			intent.putExtra("48", code);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApp.getApplication().startActivity(intent);
			break;
		case 5:
			intent = new Intent(BaseApp.getApplication(), GroupDetailActivity.class);
			intent.putExtra("groupCode", code);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApp.getApplication().startActivity(intent);
			break;
		}
	}

	/**
	 * 分享网页到微信
	 * @param url
	 * @param title
	 * @param description
	 * @param thumb
	 * @param timeline 是否为时间轴 true 朋友圈 false 微信
	 */
	public static void shareWebpageToWeChat(String url, String title, String description, byte[] thumb, boolean timeline) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		msg.thumbData = thumb;
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The timestamp suffix gives each request its own transaction string, which the SDK echoes
		// back in its response.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// true posts to the timeline scene; false sends into a chat session.
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		IWXAPI api = WXAPIFactory.createWXAPI(CytanixApp.getInstance(), "WECHAT_APP_ID");
		api.sendReq(req);
	}
	
}
