/*
 * Lets the user pick a friend to receive the silver entry whose id arrives in the entity extra. It
 * requests the friend list at start, and FriendListController sends loaded and filtered friends
 * back through FriendDataCallback into the main and search adapters. The letter drawer and the
 * search dialog share one filter, one search adapter and the same item listener. A tap in any list
 * therefore submits the gift, and GiveResultCallback closes the screen on success.
 */
package com.cytanix.app.weel.silver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.friend.common.BaseFriendSearchDialog;
import com.cytanix.app.friend.main.FriendAdapter;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.app.weel.WeelBaseActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 赠送对象列表
 */
public class WeelSilverFriendActivity extends WeelBaseActivity {
	// 好友列表的加载与过滤
	FriendListController searchHelper;
	private LetterDrawerLayoutUtil letterDrawer;
	BaseFriendSearchDialog searchDialog;
	// 单一类型的适配器
	FriendAdapter adapter;
	// 搜索适配器
	FriendAdapter searchAdapter;

	// 缺省显示的视图
	private View emptyView;

	/**
	 * Id of the entry being given, or 0 when the extra is missing.
	 */
	long entityId;

	private ListView listView;// 好友列表

	/**
	 * Shared by the main list and both search lists.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new FriendItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_salt_friend);

		entityId = getIntent().getLongExtra("entity", 0);

		initViews();
	}

	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择好友");

		listView = (ListView) findViewById(R.id.friend_lv);
		listView.setScrollingCacheEnabled(false);

		adapter = new FriendAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		emptyView = findViewById(R.id.nodata_tv);

		// 搜索类
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		letterDrawer = new LetterDrawerLayoutUtil(this, drawerLayout, new FriendSearchListener(this));

		// Its results come back to this activity through FriendDataCallback.
		searchHelper = new FriendListController(new FriendDataCallback(this));

		findViewById(R.id.search_layout).setOnClickListener(this);

		// Type 3 goes into key 739 of the request.
		requestFriends(3L);
	}

	void loadFriends(long entity, long target) {
		// Submits a timed request that pairs the entity with the chosen friend's id;
		// GiveResultCallback handles the reply.
		submitTimed(entity, target, new GiveResultCallback(this));
	}

	public static void start(Context context, long entity, int requestCode) {
		Intent intent = new Intent(context, WeelSilverFriendActivity.class);
		intent.putExtra("entity", entity);
		((CytanixActivity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * 显示搜索
	 * 
	 * @param view
	 */
	private void showSearch(View view) {
		// The dialog is created on first use and reused afterwards. The search_layout view passed
		// in is the one it hides while it is showing.
		if (searchDialog == null) {
			searchDialog = new FriendSearchDialog(this, this, view);
			searchDialog.show();
		} else if (!searchDialog.isShowing()) {
			searchDialog.show();
		}
		if (searchAdapter == null) {
			searchAdapter = new FriendAdapter(this);
		}
		ListView resultView = searchDialog.getResultList();
		// The null checks keep later calls from attaching the adapter and listener a second time.
		if (resultView.getAdapter() == null) {
			resultView.setAdapter(searchAdapter);
		}
		if (resultView.getOnItemClickListener() == null) {
			resultView.setOnItemClickListener(itemClickListener);
		}
	}

	/**
	 * 搜索好友，显示符合结果
	 * 
	 * @param keyword
	 */
	void searchFriends(String keyword) {
		if (searchAdapter == null) {
			searchAdapter = new FriendAdapter(this);
		}
		// The drawer's result list gets the same searchAdapter as the dialog, so both show the
		// latest filter results.
		ListView listView = letterDrawer.getResultListView();
		if (listView.getAdapter() == null) {
			listView.setAdapter(searchAdapter);
		}
		if (listView.getOnItemClickListener() == null) {
			listView.setOnItemClickListener(itemClickListener);
		}
		searchHelper.filter(keyword);
	}

	public static String formatTime(long time) {
		// A new formatter for each call, in the default time zone, used here for the debug log
		// timestamps.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(time);
		return sdf.format(date);
	}

	/**
	 * 刷新缺省显示
	 */
	final void updateEmptyState() {
		// Called after each full load; the list and the empty view are shown as alternatives.
		if (adapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			// isShown is also false when an ancestor is hidden, and in that case GONE is not set
			// here.
			if (emptyView.isShown()) {
				emptyView.setVisibility(View.GONE);
			}
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 请求好友数据
	 */
	protected void requestFriends(long type) {
		long currentTime = System.currentTimeMillis();
		DebugUtil.printe("取好友数据时间戳", currentTime + "");
		DebugUtil.printe("取好友数据时间", formatTime(currentTime));

		CytanixMap content = new CytanixMap();
		content.put(739, type);
		submit(2, InsFriend.FRIEND_LIST, content, new FriendListResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			showSearch(v);
			break;
		case R.id.app_common_bar_left_iv:
			// When the drawer is open, the bar button only closes it and skips super.onClick.
			if (letterDrawer != null && letterDrawer.isDrawerOpen()) {
				letterDrawer.closeDrawer();
				return;
			}
			finish();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (letterDrawer != null && letterDrawer.isDrawerOpen()) {
				letterDrawer.closeDrawer();
				// Closes the drawer and returns false without calling super, so the back key does
				// not leave the activity.
				return false;
			}
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
