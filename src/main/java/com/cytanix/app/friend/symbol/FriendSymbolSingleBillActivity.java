/*
 * Shows symbol records for the friend given in the intent's "code" on two tabs backed by a
 * ViewPager, with a line indicator and pull-to-refresh. currentTab is the single shared tab index.
 * Tab clicks go through selectTab and move the pager, and SingleBillPageListener is given this
 * activity for page changes. Records are requested by packet id through SingleBillCallback, and
 * onCreate asks with 3. firstRecords and secondRecords are package lists, one per page.
 */
package com.cytanix.app.friend.symbol;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.indicator.LineIndicator;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 交友 帖符 记录页
 * 
 */
public class FriendSymbolSingleBillActivity extends CytanixActivity {
	private long code;

	LineIndicator indicator;
	int currentTab;
	private TextView[] tabViews;
	private ViewPager viewPager;
	PullToRefreshBase pullRefresh;
	BillPagerAdapter pagerAdapter;
	ArrayList<CytanixMap> firstRecords;
	ArrayList<CytanixMap> secondRecords;

	/** 初始化标题栏 */
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.friend_symbol_record);
	}

	/** 请求帖符记录 */
	final void requestRecords(int packetId) {
		CytanixMap req = new CytanixMap();
		req.put(1536, code);
		req.put(-30432, packetId);
		submit(2, InsFriend.FRIEND_SYMBOL_MUTUAL, req, new SingleBillCallback(this));
	}

	/** 初始化指示器 */
	private void initIndicator() {
		indicator = (LineIndicator) findViewById(R.id.indicator);
		// Each of the two tabs gets half the screen width, by integer division: 1080 gives 540.
		indicator.setLineWidth((float) (DeviceUtil.getScreenWidth() / 2));
		indicator.setLineOffset(0.0f);
		indicator.setTabCount(2);

		tabViews = new TextView[2];
		tabViews[0] = (TextView) findViewById(R.id.tv_one);
		tabViews[1] = (TextView) findViewById(R.id.tv_two);

		for (int i = 0; i < tabViews.length; i++) {
			// The tag holds the tab index so onClick can read it back.
			tabViews[i].setTag(i);
			tabViews[i].setOnClickListener(this);
		}

		// currentTab is still 0 on first start, so the first tab is highlighted.
		tabViews[currentTab].setTextColor(getResources().getColor(R.color.common_blue_color));
	}

	/** 选择某一个选项卡 */
	final void selectTab(int index) {
		Resources r = getResources();
		// The old tab is greyed before currentTab is overwritten; reversing these steps would grey
		// the new tab instead.
		tabViews[currentTab].setTextColor(r.getColor(R.color.common_text_unable_color));
		tabViews[index].setTextColor(r.getColor(R.color.common_blue_color));
		currentTab = index;
	}

	/** 初始化viewPager */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.main_vp);
		pagerAdapter = new BillPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new SingleBillPageListener(this));
	}

	/** 初始化刷新控件 */
	private void initPullRefresh() {
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setRefreshCallback(new SingleBillRefreshCallback(this));
		pullRefresh.setPullCallback(new SingleBillPullCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int tag;
		switch (v.getId()) {
		case R.id.tv_one:
		case R.id.tv_two:
			tag = (Integer) v.getTag();
			// Tapping the active tab does nothing; any other tab is highlighted and the pager
			// follows.
			if (currentTab != tag) {
				selectTab(tag);
				viewPager.setCurrentItem(tag);
			}
			break;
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
		// A missing extra leaves code at 0, and that value is still sent with the request.
		code = getIntent().getLongExtra("code", 0);

		setContentView(R.layout.activity_friend_symbol_bill);
		initTitleBar();
		initIndicator();
		initViewPager();
		initPullRefresh();

		// 发起请求
		requestRecords(3);
	}

}
