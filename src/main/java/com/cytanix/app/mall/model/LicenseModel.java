/*
 * Work page model that posts the "fishWork" page name and titles itself "鱼工". Like
 * CircleWorkModel, it lets the page open a map picker and receive the chosen place through
 * selectMapPosition, open friend selection for an entity code, and use the custom file chooser. It
 * uses the inherited mContext, which the map and friend-selection calls cast to Activity.
 */
package com.cytanix.app.mall.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.circle.circlework.invite.WorkInviteSelectModel;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class LicenseModel extends  BaseMallModel{

	public LicenseModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);

	}

	@Override
	protected void customOpenFileChoose(Activity activity, String acceptType) {
		customFileChoose(activity, acceptType);
	}

	
	@Override
	public void doActivityResult(int requestCode, int resultCode, Intent intent) {
		// Accepts only a successful result for the map request code that openMap uses. Missing
		// coordinates become 0, and a null name becomes "null" before escaping.
		if (requestCode == ChatRequestCode.MAP.ordinal() && resultCode == Activity.RESULT_OK) {
			String title = intent.getStringExtra("addressName");
			double lat = intent.getDoubleExtra("double_lat", 0);
			double lng = intent.getDoubleExtra("double_lng", 0);
			// 转义地址名中的引号和反斜杠，避免破坏脚本
			doJavaScript("selectMapPosition('" + lng + "','" + lat + "','"
					+ String.valueOf(title).replace("\\", "\\\\").replace("'", "\\'") + "')");
		}
	}

	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
		mIWebView.updateTitleTv("鱼工");
	}
	
	//打开地址
	public void openMap(double lng, double lat) {
		// The extras hold doubles under the "long_" names the map activity is started with.
		Intent intent = new Intent(mContext, LocatingMapActivity.class);
		intent.putExtra("long_lng", lng);
		intent.putExtra("long_lat", lat);
		((Activity)mContext).startActivityForResult(intent, ChatRequestCode.MAP.ordinal());
	}
	
	public void entityEmployeeString(String codeString) {
		try {
			// A non-numeric string shows a toast instead of opening friend selection.
			long elementCode = Long.parseLong(codeString);
			Bundle bundle = new Bundle();
			bundle.putLong("key_entity_code", elementCode);
			SelectFriendActivity.startSelectFriendActivity((Activity) mContext, WorkInviteSelectModel.class, bundle, 0);
		} catch (NumberFormatException e) {
			ToastUtil.toast("数据错误");
		}

	}

	@Override
	protected CytanixMap postData(CytanixWebView webView) {
		// Only the page name is sent. Any bundle values such as "clazz" are not added here.
		CytanixMap m = new CytanixMap();
		m.put(281, "fishWork");
		return m;
	}

}
