/*
 * Lets the user pick a dragon boat to join, using two tabs: merchant-published boats and friend
 * teams. Creating the screen sends a business list request (JoinQueryCallback) and, with loading
 * shown, a request for the user's own game boats (JoinedIdsCallback). requestMerchantItems and
 * requestFriendItems are package-visible for follow-up fetches. Switching tabs swaps the adapter
 * between merchantItems and friendItems. Leaving through the back icon or back key returns
 * RESULT_OK only when changed is true, which makes the caller reload.
 */
package com.cytanix.app.dragonboat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;
import cn.cytanix.nemo.util.transmit.ins.InsNet;
import cn.cytanix.nemo.util.widget.ACommonNaviHsv;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.ExtendedRecord;
import com.cytanix.app.dragonboat.model.PlainRecord;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 划龙舟 - 加入划龙舟
 */
public class DragonboatJoinActivity extends CytanixActivity implements AdapterView.OnItemClickListener,
		com.cytanix.app.widgets.pullrefresh.PullDownUpRefreshListener {

	private TextView titleView;
	private ImageView backImageView;
	/**
	 * Package-visible and given no image here. A click on it opens the publish screen.
	 */
	ImageView rightImageView;
	private PullToRefreshBase refreshView;
	private ACommonNaviHsv naviView;
	private ListView listView;

	JoinAdapter adapter;
	
	/**
	 * Index of the tab whose list is in the adapter: 0 for merchants, 1 for friends.
	 */
	private int selectedTab = 0;
	ArrayList<PlainRecord> merchantItems = new ArrayList<PlainRecord>();
	ArrayList<ExtendedRecord> friendItems = new ArrayList<ExtendedRecord>();
	
	/**
	 * The only input finishPage uses to decide whether RESULT_OK is returned. It starts false.
	 */
	boolean changed = false;
	ArrayList<Long> joinedIds = new ArrayList<Long>();
	
	private void initViews() {
		backImageView = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		rightImageView = (ImageView) findViewById(R.id.app_common_bar_right_iv);

		titleView.setText("划龙舟");
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_dragon_boat_join);
		naviView = (ACommonNaviHsv) findViewById(R.id.dragon_boat_join_navi_hsv);
		listView = (ListView) findViewById(R.id.dragon_boat_join_lv);
		
		// The keys 0 and 1 are the tab positions that onItemClick later receives.
		SparseArray<String> sa = new SparseArray<String>();
		sa.put(0, "商家发布");
		sa.put(1, "好友组队");
		naviView.build(sa, sa.size(), 0, R.layout.inflate_commmon_title_item, R.id.inflate_common_title_tv,
				R.layout.inflate_commmon_title_small_margin_moving, R.layout.inflate_commmon_title_diver, 
				R.color.invite_contacts_title_nor, R.color.invite_contacts_title_press);
		naviView.setOnItemClickListener(this);
		naviView.show();
	}

	/**
	 * The caller supplies the request code, and the main dragon boat screen passes 250.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, DragonboatJoinActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	private void bindListeners() {
		backImageView.setOnClickListener(this);
		rightImageView.setOnClickListener(this);
		refreshView.setOnRefreshListener(this);
		// Pull-to-refresh and load-more are both turned off, which is why onPullDown and onPullUp
		// are left empty.
		refreshView.setPullRefreshEnabled(false);
		refreshView.setPullLoadEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dragon_boat_join);
		initViews();
		bindListeners();
		initList();
	}

	private void initList() {
		adapter = new JoinAdapter<>(this, this);
		listView.setAdapter(adapter);
		
		// The business list request and the joined boat request are sent one after the other
		// without waiting for each other.
		requestSettings();
		requestTeams();
	}
	
	private void requestSettings() {
        CytanixMap input = new CytanixMap();
        input.put(-30432, 2L);
		CytanixApp.getEngineLoader().submit(0, InsNet.NET_BUSINESS_LIST, input, new JoinQueryCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Tapping the tab that is already selected does nothing. A real switch replaces the
		// adapter's items and scrolls back to the top only when the new list has rows.
		if (selectedTab != position) {
			selectedTab = position;
			if (position == 0) {
				adapter.setItems(merchantItems);
			} else {
				adapter.setItems(friendItems);
			}
			if (adapter.getCount() > 0) {
				listView.setSelection(0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finishPage();
			break;
		case R.id.app_common_bar_right_iv:
			DragonboatPublishActivity.start(this);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed through finishPage and consumed, so the RESULT_OK decision
		// matches the back icon.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void finishPage() {
		// Without this, the caller gets the default canceled result and does not reload.
		if (changed) {
			setResult(Activity.RESULT_OK);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// naviView is assigned only in initViews, so the null check covers a destroy that happens
		// before it was set.
		if (naviView != null) {
			naviView.onDestory();
		}
	}
	
	private void requestTeams() {
        CytanixMap input = new CytanixMap();
        // Loading is shown before the joined boat list is requested, and JoinedIdsCallback
        // receives this activity.
        showLoading(1);
		submit(0, InsBoat.BOAT_GAME_BOAT_LIST, input, new JoinedIdsCallback(this));
	}
	
	/**
	 * Merchant boats go to JoinListCallback and friend boats to MemberListCallback. Both requests
	 * send an empty map.
	 */
	final void requestMerchantItems() {
		submit(0, InsBoat.BOAT_LAND_BOAT_LIST, new CytanixMap(), new JoinListCallback(this));
	}
	
	final void requestFriendItems() {
		submit(0, InsBoat.BOAT_FRIEND_BOAT_LIST, new CytanixMap(), new MemberListCallback(this));
	}
	
	@Override
	public void onPullDown() {
		
	}

	@Override
	public void onPullUp() {
		
	}
}
