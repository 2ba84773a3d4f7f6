/*
 * Shows one rank tab per title in a ViewPager inside a pull-to-refresh container, opening at the
 * tab and event time given in the launching intent. onCreate reads the extras, sets up the title
 * and pager, and sends the first rank request. It then installs a header whose hint depends on
 * tabIndex, along with refresh and pull listeners. A guide popup appears the first time the window
 * gains focus unless the RankFiveDetailGuid setting is true.
 */
package com.cytanix.app.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ChatHistoryRequest;
import cn.cytanix.nemo.logic.request.ChatMessageRequest;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.picture.PictureGuidePopup;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RankFiveDetailActivity extends CytanixActivity {

	private PictureGuidePopup guidePopup;// 引导
	private View rootView;
	/**
	 * Makes the guide check run only on the first focus gain, not on later returns to this window.
	 */
	private boolean guideShown;

	private ViewPager pager;

	RankFiveDetailPagerAdapter pagerAdapter;
	
	String[] titles;
	TextView titleView;
	PullToRefreshBase refreshBase;
	private RankFiveHeaderLoadingLayout headerLayout;
	
	/**
	 * Current tab from the position extra; it indexes titles and selects the header hint.
	 */
	int tabIndex;
	/**
	 * Taken from the type extra; 2 selects a fixed request that does not send the event time.
	 */
	private int type;
	
	CytanixMap params, extras;
	
	/**
	 * Static, so each new instance overwrites the value that other classes can read.
	 */
	public static long eventTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		eventTime = intent.getLongExtra("time", 0L);
		tabIndex = intent.getIntExtra("position", 0);
		type = intent.getIntExtra("type", 0);
		// titles needs an entry for every position passed in; a larger index throws in bindTitle.
		titles = getResources().getStringArray(R.array.omen_rank_title);
		rootView = View.inflate(this, R.layout.activity_rank_detail, null);
		setContentView(rootView);
		bindTitle();
		setupPager();
		
		requestRankData(eventTime);
		
		refreshBase = (PullToRefreshBase) findViewById(R.id.pull_base);
		refreshBase.setPullRefreshEnabled(true);
		
		headerLayout = new RankFiveHeaderLoadingLayout(this);
		setHeaderTip();
		refreshBase.setHeaderLayout(headerLayout);
		refreshBase.setOnRefreshListener(new DetailRefreshListener(this));
		refreshBase.setOnPullListener(new DetailPullChecker(this));
	}
	
	private void showGuide() {// 显示提示
		if (guidePopup == null) {
			// Built once and reused on later calls.
			guidePopup = new PictureGuidePopup(this, 2, mApplication.getAccountCode());
			guidePopup.setGuideImage(R.drawable.ic_rankfive_guide);
		}
		guidePopup.getPopupWindow().showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !guideShown) {
			guideShown = true;
			// 自动显示提示
			if (!SettingSPUtil.getBoolean("RankFiveDetailGuid")) {
				showGuide();
			}
		}
	}

	private void setupPager() {
		pager = (ViewPager) findViewById(R.id.rank_vp);
		pagerAdapter = new RankFiveDetailPagerAdapter(this, getSupportFragmentManager());
		
		pager.setAdapter(pagerAdapter);
		// The item is set after setAdapter so the index refers to the adapter's pages.
		pager.setCurrentItem(tabIndex);
		pager.setOnPageChangeListener(new RankFiveDetailPageListener(this));
	}

	private void bindTitle() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText(titles[tabIndex]);
	}
	
	/**
	 * Hints exist for tabs 0 to 4; any other index leaves the header's hint as it was.
	 */
	final void setHeaderTip() {
		// 加载前的提示
		switch (tabIndex) {
		case 0:
			headerLayout.setHint("豪气榜：当日好友鱼数支出总数排行");
			break;

		case 1:
			headerLayout.setHint("福气榜：当日好友鱼崽被抚摸得鱼总数排行");
			break;

		case 2:
			headerLayout.setHint("魅力榜：当日从好友得鱼总数排行");
			break;

		case 3:
			headerLayout.setHint("体力榜：当日好友步数的排行");
			break;

		case 4:
			headerLayout.setHint("运气榜：当日好友运气排行");
			break;
		}
	}
	
	void requestRankData(long eventTime) {
		CytanixMap values = new CytanixMap();
		// Type 2 sends 0 under -30432 and 1 under 706; other types send 3 under -30432 and the
		// event time under 656. Both go to RankFiveDetailDataCallback.
		if (type == 2) {
			values.put(-30432, 0L);// 记得不能漏
			values.put(706, 1L);
		} else {
			values.put(-30432, 3L);// 记得不能漏
			values.put(656, eventTime);
		}
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_FIVERANK, values, new RankFiveDetailDataCallback(this));
	}
	
	/**
	 * Sends 2 under -30432 and the account code under 51, with first argument 2, to a
	 * DetailEngineCallback.
	 */
	final void loadOwnRank() {
		CytanixMap values = new CytanixMap();
		values.put(-30432, 2L);
		values.put(51, mApplication.getAccountCode());
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_GET_OMENRANK, values, new DetailEngineCallback(this));
	}

	/**
	 * Same 32-byte splitting as in RankFiveActivity; for example, 64 bytes give two maps, and a
	 * trailing partial record is dropped.
	 */
	final ArrayList<CytanixMap> parseRecord32(byte[] extra) {
		ArrayList<CytanixMap> datas = new ArrayList<CytanixMap>();
		if (extra != null) {
			for (int i = 0; i < extra.length / 32; i++) {
				byte[] temp = new byte[32];
				System.arraycopy(extra, temp.length * i, temp, 0, temp.length);

				ChatHistoryRequest historyRequest = new ChatHistoryRequest();
				historyRequest.setData(temp);
				datas.add(historyRequest.getMap());
			}
		}
		return datas;
	}
	
	/**
	 * Uses 24-byte records; for example, 50 bytes give two maps and the last 2 bytes are dropped.
	 */
	ArrayList<CytanixMap> parseRank24(byte[] extra) {
		ArrayList<CytanixMap> datas = new ArrayList<CytanixMap>();
		if (extra != null) {
			for (int i = 0; i < extra.length / 24; i++) {
				byte[] temp = new byte[24];
				System.arraycopy(extra, temp.length * i, temp, 0, temp.length);

				ChatMessageRequest historyRequest = new ChatMessageRequest();
				historyRequest.setData(temp);
				datas.add(historyRequest.getMap());
			}
		}
		return datas;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pagerAdapter != null) {
			pagerAdapter.clearFragments();
		}
	}

	@Override
	public void onClick(View v) {
		// super handles shared clicks first; here only the left icon closes the screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
}
