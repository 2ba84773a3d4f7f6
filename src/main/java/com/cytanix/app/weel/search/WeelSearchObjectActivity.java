/*
 * Screen for choosing a search object from two swipeable tabs, friends and shops. onCreate sets
 * the layout, then initViews builds both lists and puts them in pageViews for the pager. It also
 * attaches the adapters and the letter drawer, then requests the friend list, whose reply
 * FriendListCallback puts into friendList and friendAdapter. Tab clicks highlight through
 * selectTab and move the pager to match. The back icon and the back key each close an open drawer
 * before doing anything else.
 */
package com.cytanix.app.weel.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerViewAdapter;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.listview.PinnedListView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WeelSearchObjectActivity extends CytanixActivity {

	private RelativeLayout friendTabLayout;
	private RelativeLayout shopsTabLayout;
	private TextView friendTabText;
	private TextView shopsTabText;
	private View friendTabIndicator;
	private View shopsTabIndicator;
	private PinnedListView friendListView;
	private PinnedListView shopsListView;
	private ViewPager viewPager;
	/**
	 * Stays null until FriendListCallback stores a successful reply.
	 */
	ArrayList<CytanixMap> friendList;
	/**
	 * Index 0 holds the friend list and index 1 the shop list; PagerViewCreator and selectTab use
	 * the same numbering.
	 */
	ArrayList<View> pageViews;
	private ViewpagerViewAdapter pagerAdapter;
	FriendListAdapter friendAdapter;
	private ShopListAdapter shopAdapter;
	private LetterDrawerLayoutUtil drawerUtil;
	/**
	 * Created at field initialization, before onCreate, and attached to the pager and the friend
	 * list in initViews.
	 */
	OnPageChangeListener pageChangeListener = new PageChangeListener(this);
	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	//---------------------------------------------------------------------- 初始化

	private void initViews() {
		// The back icon and both tab layouts send their clicks to this activity's onClick.
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.weel_title_search_object);
		friendTabLayout = (RelativeLayout) findViewById(R.id.weel_search_object_friend_rlyt);
		friendTabLayout.setOnClickListener(this);
		friendTabText = (TextView) findViewById(R.id.weel_search_object_friend_tv);
		friendTabIndicator = findViewById(R.id.weel_search_object_friend_v);
		shopsTabLayout = (RelativeLayout) findViewById(R.id.weel_search_object_shops_rlyt);
		shopsTabLayout.setOnClickListener(this);
		shopsTabText = (TextView) findViewById(R.id.weel_search_object_shops_tv);
		shopsTabIndicator = findViewById(R.id.weel_search_object_shops_v);
		
		// Inflating the layout twice gives two separate list instances, one per page.
		friendListView = (PinnedListView) getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv, null).findViewById(R.id.inflater_invite_contacts_lv);
		shopsListView = (PinnedListView) getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv, null).findViewById(R.id.inflater_invite_contacts_lv);
		pageViews = new ArrayList<View>();
		pageViews.add(friendListView);
		pageViews.add(shopsListView);
		viewPager = (ViewPager) findViewById(R.id.weel_search_object_viewpager);
		// The pager adapter's page count is read from pageViews here, so both pages have to be
		// added first.
		pagerAdapter = new ViewpagerViewAdapter(pageViews.size(), new PagerViewCreator(this));
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setAdapter(pagerAdapter);
		
		friendAdapter = new FriendListAdapter(this);
		friendListView.setAdapter(friendAdapter);
		friendListView.setOnItemClickListener(itemClickListener);
		
		shopAdapter = new ShopListAdapter(this);
		shopsListView.setAdapter(shopAdapter);
		
		// EmptyNameCallback ignores filter keywords, so the letter drawer's filtering has no
		// effect on the friend list.
		drawerUtil = new LetterDrawerLayoutUtil(this, (DrawerLayout) findViewById(R.id.drawer_layout), new EmptyNameCallback(this));
		
		// Requests the list right away with relation value 2; rows appear only once the reply
		// arrives.
		loadFriendList(2L);
	}

	//---------------------------------------------------------------------- 网络请求
	
	protected void loadFriendList(long relations) {
		// The relation value goes under key 739; the result arrives later in FriendListCallback
		// rather than through a return value.
		CytanixMap send = new CytanixMap();
        send.put(739, relations);
        submit(2, InsFriend.FRIEND_LIST, send, new FriendListCallback(this));
	}

	//---------------------------------------------------------------------- 回调处理

	final void selectTab(int position) {
		// Only positions 0 and 1 change anything; any other value leaves both tabs as they are.
		switch (position) {
		case 0:
			friendTabText.setTextColor(getResources().getColor(R.color.invite_contacts_title_press));
			shopsTabText.setTextColor(getResources().getColor(R.color.invite_contacts_title_nor));
			friendTabIndicator.setVisibility(View.VISIBLE);
			shopsTabIndicator.setVisibility(View.GONE);
			break;
		case 1:
			friendTabText.setTextColor(getResources().getColor(R.color.invite_contacts_title_nor));
			shopsTabText.setTextColor(getResources().getColor(R.color.invite_contacts_title_press));
			friendTabIndicator.setVisibility(View.GONE);
			shopsTabIndicator.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		// A tab click highlights the tab first and then moves the pager to the same index.
		switch (v.getId()) {
		case R.id.weel_search_object_friend_rlyt:
			selectTab(0);
			viewPager.setCurrentItem(0);
			break;
		case R.id.weel_search_object_shops_rlyt:
			selectTab(1);
			viewPager.setCurrentItem(1);
			break;
		case R.id.app_common_bar_left_iv:
			if (drawerUtil != null && drawerUtil.isDrawerOpen()) {
				drawerUtil.closeDrawer();
				// Returning here skips super.onClick, so closing the drawer uses up the click; the
				// finish branch still falls through to super.onClick.
				return;
			} else {
				finish();
			}
			break;
		}

		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_search_object);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// The null check covers a destroy that happens before initViews has created the adapter.
		if (pagerAdapter != null) {
			pagerAdapter.ondestory();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		
		// With the drawer open, back only closes it and returns false; with it closed, the default
		// back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawerUtil != null && drawerUtil.isDrawerOpen()) {
				ret = false;
				drawerUtil.closeDrawer();
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
}
