/*
 * Friend picker for wallet transfers. initView builds the list and letter drawer, connects a
 * FriendListController to FriendListListener and requests the list. FriendListCallback feeds
 * responses to the controller, which fills either the main adapter or, for searches from the
 * dialog or the drawer, the shared search adapter. A tap depends on the opeare_type extra: 4 looks
 * up the friend's wallet, 3 returns the account code as a result, and other values do nothing.
 */
package com.cytanix.app.wallet.transfer;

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
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择转账好友
 */
public class WalletTransferFriendActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	private ListView friendListView;
	/**
	 * Read from the opeare_type extra and used only by onItemClick.
	 */
	private int operateType;
	private View emptyView;
	
	/** 余额 **/
	long walletMoney;
	
	FriendAdapter friendAdapter;
	
	private LetterDrawerLayoutUtil letterDrawer;
	
	/**
	 * searchDialog and searchAdapter are built on first use. searchHelper is created in initView
	 * and must exist before any search or list callback.
	 */
	BaseFriendSearchDialog searchDialog;
	FriendListController searchHelper;
	FriendAdapter searchAdapter;
	
	/**
	 * 空数据
	 */
	final void updateEmptyView() {
		// Called by FriendListListener after each full load. An empty adapter swaps the list for
		// the no-data view.
		if (friendAdapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			friendListView.setVisibility(View.GONE);
		} else {
			if (emptyView.isShown()) {
				emptyView.setVisibility(View.GONE);
			}
			friendListView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Sends one friend-list request with the argument under key 739; initView passes 3. Replies
	 * arrive at FriendListCallback with code 65637 or 0.
	 */
	protected void loadFriends(long linkfriendmin) {
		long time = System.currentTimeMillis();
		DebugUtil.printe("取好友数据时间戳", time + "");
		DebugUtil.printe("取好友数据时间", formatTime(time));
		CytanixMap send = new CytanixMap();
		send.put(739, linkfriendmin);
		submit(2, InsFriend.FRIEND_LIST, send, new FriendListCallback(this));
	}
	
	/**
	 * Used only for debug timestamps. A new SimpleDateFormat per call means no formatter state is
	 * shared between callers.
	 */
	public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }
	
	private void initView() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择好友");
		
		friendListView = (ListView) findViewById(R.id.friend_lv);
		friendListView.setScrollingCacheEnabled(false);
		friendAdapter = new FriendAdapter(this);
		friendListView.setAdapter(friendAdapter);
		friendListView.setOnItemClickListener(this);
		/**
		 * 处理抽屉事件
		 */
		emptyView = findViewById(R.id.nodata_tv);
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The drawer's search box reports keys through FriendSearchListener to searchFriends.
		letterDrawer = new LetterDrawerLayoutUtil(this, drawer, new FriendSearchListener(this));
		// Created before the request below, so FriendListCallback has a controller to hand the
		// list to.
		searchHelper = new FriendListController(new FriendListListener(this));
		findViewById(R.id.search_layout).setOnClickListener(this);
		
		/**
		 * 取数据
		 */
		loadFriends(3L);
	}

	/**
	 * Reuses a single dialog whose anchor is the tapped search bar. The shared adapter and this
	 * item listener are attached to its result list only when missing, so repeated opens do not
	 * replace them.
	 */
	private void showSearchDialog(View searchLayout) {
		if (searchDialog == null) {
			searchDialog = new FriendSearchDialog(this, this, searchLayout);
			searchDialog.show();
		} else {
			if (!searchDialog.isShowing()) {
				searchDialog.show();
			}
		}
		
		if(searchAdapter == null) {
			searchAdapter = new FriendAdapter(this);
		}
        ListView resultListView = searchDialog.getResultList();
        if(resultListView.getAdapter() == null) {
            resultListView.setAdapter(searchAdapter);
        }
        if(resultListView.getOnItemClickListener() == null) {
            resultListView.setOnItemClickListener(this);
        }
	}
	
	/**
	 * 	搜索好友
	 */
	void searchFriends(String key) {
		// This is the drawer-side counterpart of showSearchDialog. The same searchAdapter is
		// attached to the drawer's result list, so filtered results from either entry point land
		// in one adapter.
		if(searchAdapter == null) {
            searchAdapter = new FriendAdapter(this);
        }
		ListView resultListView = letterDrawer.getResultListView();
		if(resultListView.getAdapter() == null) {
			resultListView.setAdapter(searchAdapter);
		}
		if(resultListView.getOnItemClickListener() == null) {
			resultListView.setOnItemClickListener(this);
		}
		searchHelper.filter(key);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			showSearchDialog(v); // 搜索
			break;
		case R.id.app_common_bar_left_iv:
			// The back arrow first closes an open drawer and returns without calling
			// super.onClick.
			if (letterDrawer != null && letterDrawer.isDrawerOpen()) {
				letterDrawer.closeDrawer();
				return;
			}
			finish();
			break;
		default:
			break;
		}
		// Every other click, the search bar included, also goes through CytanixActivity's
		// handling.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_transfer_friend);
		// A missing extra yields 0. For type 0 onItemClick does nothing, and a missing
		// wallet_money passes a zero balance on to the transfer screen.
		operateType = getIntent().getIntExtra("opeare_type", 0);
		walletMoney = getIntent().getLongExtra("wallet_money", 0);
		initView();
	}

	/**
	 * 点击好友，获取好友钱包相关信息，跳转到转账界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item id is taken as the friend's account code. The main list and both search lists
		// share this listener.
		long accountCode = parent.getItemIdAtPosition(position);
		if(operateType == 4) {
			// Tapping your own entry does nothing.
			if(accountCode != mApplication.getAccountCode() ) {
				WalletEngine.submitRecordById(3, accountCode, new FriendWalletCallback(this, accountCode));
			}
		} else if(operateType == 3) {
			Intent data = new Intent();
			data.putExtra("wallet_value", accountCode);
			// Result code 4 carries the picked account code under wallet_value for the calling
			// screen.
			setResult(4, data);
			finish();
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open drawer and consumes the key. Otherwise the default key handling
		// runs.
		boolean isSuper = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && letterDrawer != null
				&& letterDrawer.isDrawerOpen()) {
			letterDrawer.closeDrawer();
			isSuper = false;
		} else {
			isSuper = super.onKeyDown(keyCode, event);
		}
		return isSuper;
	}
}
