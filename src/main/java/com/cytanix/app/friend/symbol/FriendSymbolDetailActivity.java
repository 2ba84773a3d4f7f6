/*
 * Shows the symbol standing between the signed-in account and the friend whose code arrives in the
 * intent. onCreate builds the title bar, both avatars and names, and a pull-to-refresh view, then
 * requests the friend's data with version 3 through DetailInfoCallback. The package fields type
 * and currentValue are read by updateSymbolView, which turns them into a level label and the score
 * still needed. Clicks open the record, display and paste screens, each passed the same code; the
 * paste screen also receives type.
 */
package com.cytanix.app.friend.symbol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 交友 帖符 详细页
 * 
 */
public class FriendSymbolDetailActivity extends CytanixActivity {

	/**
	 * Friend's code from the "code" extra; 0 means it was missing. It is sent with each request
	 * and forwarded to every screen opened from here.
	 */
	private long code;
	PullToRefreshBase pullRefresh;

	/**
	 * Level read by updateSymbolView: 1 to 4 select a named level, and any other value selects the
	 * default branch. It is also forwarded as "type" to the paste screen.
	 */
	int type;
	/** 当前值 */
	int currentValue;

	/** 初始化标题栏 */
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.friend_symbol_detail);
	}

	/** 请求帖符信息 */
	final void requestSymbolData(int version) {
		CytanixMap req = new CytanixMap();
		req.put(1536, code);
		// The version argument goes under key -30432; onCreate passes 3.
		req.put(-30432, version);
		// The reply is handled by DetailInfoCallback, which is given this activity.
		submit(2, InsFriend.FRIEND_GET_FRIEND, req, new DetailInfoCallback(this));
	}

	/** 初始化双方头像信息 */
	private void initHeads() {
		ImageView head01 = (ImageView) findViewById(R.id.head01_iv);
		TextView name01 = (TextView) findViewById(R.id.name01_tv);
		ImageView head02 = (ImageView) findViewById(R.id.head02_iv);
		TextView name02 = (TextView) findViewById(R.id.name02_tv);

		// Left side is the signed-in account, right side is the friend; both use ic_default until
		// loaded.
		CytanixApp.getInfoLoader().setIcon(head01, mApplication.getAccountCode(), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setIcon(head02, code, R.drawable.ic_default);

		CytanixApp.getInfoLoader().setName(name01, mApplication.getAccountCode(), 0.0F);
		CytanixApp.getInfoLoader().setName(name02, code, 0.0F);
	}

	/** 初始化下拉刷新控件 */
	private void initPullRefresh() {
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullRefreshEnabled(true);
		pullRefresh.setRefreshCallback(new DetailRefreshCallback(this));
	}

	/** 当前值等信息 */
	final void updateSymbolView() {
		((TextView) findViewById(R.id.current_value_tv)).setText(currentValue + "分");
		TextView ret = (TextView) findViewById(R.id.need_value_tv);
		TextView tv = (TextView) findViewById(R.id.symbol_type_tv);
		tv.setVisibility(View.VISIBLE);
		// The needed score is a threshold minus currentValue: 10 for the default branch, and 50,
		// 200 and 1000 for types 1 to 3. For example, type 2 with 150 shows "50分". Type 4 shows no
		// number, and the default branch also hides the give button.
		switch (type) {
		case 1:
			ret.setText((50 - currentValue) + "分");
			tv.setText("鱼缘");
			findViewById(R.id.symbol_give_iv).setVisibility(View.VISIBLE);
			break;
		case 2:
			ret.setText((200 - currentValue) + "分");
			tv.setText("鱼邻");
			tv.setText("鱼邻");
			findViewById(R.id.symbol_give_iv).setVisibility(View.VISIBLE);
			break;
		case 3:
			ret.setText((1000 - currentValue) + "分");
			tv.setText("鱼伴");
			findViewById(R.id.symbol_give_iv).setVisibility(View.VISIBLE);
			break;
		case 4:
			ret.setText("最高级");
			tv.setText("鱼亲");
			findViewById(R.id.symbol_give_iv).setVisibility(View.VISIBLE);
			break;
		default:
			ret.setText((10 - currentValue) + "分");
			tv.setText("热度");
			findViewById(R.id.symbol_give_iv).setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.symbol_bill_llyt: {
			// 粘贴记录
			Intent intent = new Intent(FriendSymbolDetailActivity.this, FriendSymbolSingleBillActivity.class);
			intent.putExtra("code", code);
			startActivity(intent);
			break;
		}
		case R.id.symbol_show_llyt: {
			// 显示记录
			Intent intent = new Intent(FriendSymbolDetailActivity.this, FriendSymbolShowActivity.class);
			intent.putExtra("code", code);
			startActivity(intent);
			break;
		}
		case R.id.symbol_give_iv: {
			// 赠送
			Intent intent = new Intent(FriendSymbolDetailActivity.this, FriendSymbolPasteActivity.class);
			intent.putExtra("code", code);
			intent.putExtra("type", type);
			// SINGLE_TOP reuses a paste screen already on top of the stack instead of opening a
			// second one.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		}
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		code = getIntent().getLongExtra("code", 0);
		if (code == 0) {
			toast("获取好友code失败");
			finish();
		}
		setContentView(R.layout.activity_friend_symbol_detail);
		initTitleBar();
		initHeads();
		initPullRefresh();
		// All three click targets are handled by this activity's onClick.
		findViewById(R.id.symbol_give_iv).setOnClickListener(this);
		findViewById(R.id.symbol_bill_llyt).setOnClickListener(this);
		findViewById(R.id.symbol_show_llyt).setOnClickListener(this);

		// 请求信息
		requestSymbolData(3);
	}

}
