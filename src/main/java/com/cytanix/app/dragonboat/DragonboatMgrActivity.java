/*
 * Merchant management screen with "ongoing" and "ended" tabs backed by ongoingItems and
 * finishedItems. Creating it shows loading and requests the business list through
 * LoadMembersCallback. requestTeamDetail fetches one team's boat entity list into
 * LoadBoatInfoCallback, and teamIds and pendingCount are left package-visible. A hint view appears
 * on the ongoing tab late in the evening.
 */
package com.cytanix.app.dragonboat;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;
import cn.cytanix.nemo.util.transmit.ins.InsNet;
import cn.cytanix.nemo.util.widget.ACommonNaviHsv;

import com.cytanix.app.dragonboat.model.DetailedRecord;
import com.cytanix.app.dragonboat.model.SimpleRecord;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class DragonboatMgrActivity extends CytanixActivity implements AdapterView.OnItemClickListener,
		com.cytanix.app.widgets.pullrefresh.PullDownUpRefreshListener {

	private TextView titleView;
	private ImageView backImageView;
	/**
	 * The late-hour hint, shown only on the ongoing tab and only when updateHint finds the time
	 * past 22:00.
	 */
	private View hintView;
	private PullToRefreshBase refreshView;
	private ACommonNaviHsv naviView;
	private ListView listView;

	BoatListAdapter adapter;
	
	private int selectedTab = 0;
	
	/**
	 * Team codes and a count that starts at 0, both package-visible; neither is changed by the
	 * code in this class.
	 */
	ArrayList<Long> teamIds = new ArrayList<Long>();
	int pendingCount = 0;
	ArrayList<DetailedRecord> ongoingItems = new ArrayList<DetailedRecord>();
	ArrayList<SimpleRecord> finishedItems = new ArrayList<SimpleRecord>();
	
	private void initViews() {
		backImageView = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);

		titleView.setText("商户管理");
		hintView = findViewById(R.id.dragon_boat_manager_hint_view);
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_dragon_boat_manager);
		naviView = (ACommonNaviHsv) findViewById(R.id.dragon_boat_manager_navi_hsv);
		listView = (ListView) findViewById(R.id.dragon_boat_manager_lv);
		
		SparseArray<String> sa = new SparseArray<String>();
		sa.put(0, "进行中");
		sa.put(1, "已结束");
		// This build call passes no divider layout, unlike the join screen's tab bar.
		naviView.build(sa, sa.size(), 0, R.layout.inflate_commmon_title_item, R.id.inflate_common_title_tv,
				R.layout.inflate_commmon_title_small_margin_moving, R.color.invite_contacts_title_nor, 
				R.color.invite_contacts_title_press);
		naviView.setOnItemClickListener(this);
		naviView.show();
	}

	private void bindListeners() {
		backImageView.setOnClickListener(this);
		refreshView.setOnRefreshListener(this);
		// Both refresh gestures are disabled, so the empty pull handlers are never needed.
		refreshView.setPullRefreshEnabled(false);
		refreshView.setPullLoadEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dragon_boat_manager);
		initViews();
		bindListeners();
		initList();
	}

	private void initList() {
		adapter = new BoatListAdapter<>(this, this);
		listView.setAdapter(adapter);
		
		// The request is sent before the hint check, and the hint is set right away from the
		// current time.
		requestSettings();
		updateHint();
	}
	
	private void requestSettings() {
		showLoading(1);
        CytanixMap input = new CytanixMap();
        input.put(-30432, 2L);
		submit(0, InsNet.NET_BUSINESS_LIST, input, new LoadMembersCallback(this));
	}
	
	private void updateHint() {
		String hour = DateUtil.getStrDateHm(System.currentTimeMillis());
		// The check is a string comparison, not a time comparison. "22:01" or "23:15" shows the
		// hint, while exactly "22:00" keeps it hidden. It is re-evaluated only here and when
		// switching back to tab 0.
		if (hour.compareTo("22:00") > 0) {
			hintView.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (naviView != null) {
			naviView.onDestory();
		}
	}
	
	@Override
	public void onPullDown() {
		
	}

	@Override
	public void onPullUp() {
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Reselecting the current tab is ignored. The ended tab always hides the hint, and the
		// ongoing tab recomputes it before its items are shown.
		if (selectedTab != position) {
			selectedTab = position;
			if (position == 0) {
				updateHint();
				adapter.setItems(ongoingItems);
			} else {
				hintView.setVisibility(View.GONE);
				adapter.setItems(finishedItems);
			}
			if (adapter.getCount() > 0) {
				listView.setSelection(0);
			}
		}
	}
	
	/**
	 * Sends the team code under key 50, a constant 16 under 739 and 0 under 48, with no stage key.
	 * The code is also handed to LoadBoatInfoCallback so the reply can be matched to its team.
	 */
	final void requestTeamDetail(long teamCode) {
        CytanixMap input = new CytanixMap();
        input.put(50, teamCode);
        input.put(739, 16L);
        input.put(48, 0L);
        submit(0, InsBoat.BOAT_ENTITY_BOAT_LIST, input, new LoadBoatInfoCallback(this, teamCode));
	}
}
