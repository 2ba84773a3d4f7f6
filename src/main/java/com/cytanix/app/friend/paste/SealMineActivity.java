/*
 * Lists the user's own seals. onCreate first looks for a cached CytanixString for the account. If
 * it has seal bytes, each non-zero count from index 1 on becomes an entry in sealItems, and the
 * screen then shows either the empty state or calls loadSealList for the matching friend list.
 * Without cached bytes, loadSealInfo fetches the profile through SealMineDataCallback. isListAtTop
 * reports whether the list is scrolled to its start.
 */
package com.cytanix.app.friend.paste;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SealMineActivity extends CytanixActivity {
	
	SealMineAdapter sealAdapter;

	/**
	 * One map per held level, built in onCreate: key 1675 holds the byte index and key 1676 its
	 * non-zero value.
	 */
	ArrayList<CytanixMap> sealItems = new ArrayList<CytanixMap>();
	
	ArrayList<Long> sealIds;
	
	PullToRefreshBase pullRefresh;
	private ListView sealList;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.app_common_bar_right_iv:
			
			Intent intent = new Intent(this, MyPackageActivity.class);
			// Single-top reuses a MyPackageActivity already at the top instead of stacking
			// another.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_seal_mine);
		
		initTitleBar();
		
		sealList = (ListView) findViewById(R.id.seal_lv);
		sealAdapter = new SealMineAdapter(this);
		sealList.setAdapter(sealAdapter);
		
		initPullRefresh();
		
		long accountCode = mApplication.getAccountCode();
		
		CytanixString cytanixString = CytanixApp.getInfoLoader().getCytanixString(accountCode);
		
		// Both the cache entry and its seal bytes must exist; otherwise the data is fetched from
		// the server instead.
		if (cytanixString != null && cytanixString.sealArray != null) {
			
			byte[] sealArray = cytanixString.sealArray;
			
			// Cleared first, so entries from an earlier fill are not duplicated.
			sealItems.clear();
			
			// Index 0 is skipped, and each later non-zero byte becomes one item. Example: bytes
			// [5, 3, 0, 1] give items (1, 3) and (3, 1), and the 5 is ignored.
			for (int i = 1; i < sealArray.length; i++) {
				
				byte sealNum = sealArray[i];
				
				if (sealNum != 0) {
					
					CytanixMap amm = new CytanixMap();
					amm.put(1675, i);
					amm.put(1676, sealNum);
					
					sealItems.add(amm);
				}
				
			}
			
			// With nothing held, the empty layout shows and the list request is never sent.
			if (sealItems.size() < 1) {
				showEmptyState(true);
			} else {
				showEmptyState(false);
				loadSealList();
			}
			
		} else {
			loadSealInfo();
		}
		
	}
	
	/**
	 * 初始化空白页面状态
	 */
	final void showEmptyState(boolean show) {
		
		// Switches between the list and the no-data layout, so exactly one of them is visible
		// afterwards.
		if(show) {
			sealList.setVisibility(View.GONE);
			findViewById(R.id.nodata_rlyt).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.nodata_rlyt).setVisibility(View.GONE);
			sealList.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * 初始化title bar
	 */
	private void initTitleBar() {
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView tv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		tv.setText(R.string.string_weelseal_title_type);
		
		ImageView rightView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightView.setVisibility(View.VISIBLE);
		rightView.setImageResource(R.drawable.ic_friend_paste_knapsack);
		rightView.setOnClickListener(this);
	}
	
	/**
	 * 初始化刷新控件
	 */
	private void initPullRefresh() {
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullRefreshEnabled(true);
		pullRefresh.setOnRefreshListener(new SealMineRefreshListener(this));
		// Besides the refresh listener, the pull control gets a scroll-top checker built around
		// this activity.
		pullRefresh.setScrollTopCheck(new SealMinePullChecker(this));
	}
	
	/**
	 * Used only when no cached seal bytes exist; SealMineDataCallback receives the account's
	 * profile.
	 */
	final void loadSealInfo() {
		
		CytanixMap amm = new CytanixMap();
		amm.put(-30432, 2L);
		amm.put(48, mApplication.getAccountCode());
		
		submit(2, InsInfo.INFO_NAME, amm, new SealMineDataCallback(this));
	}
	
	/**
	 * Sent only after sealItems has at least one entry; FriendListCallback handles the reply.
	 */
	final void loadSealList() {
		
		CytanixMap amm = new CytanixMap();
		amm.put(-30432, 2L);
		
		submit(2, InsFriend.FRIEND_SEAL_FRIEND, amm,
				new FriendListCallback(this));
	}
	
	public boolean isListAtTop() {  
		// 是否到达了顶端  
		boolean isOnTop = true;  
		// A list that has not been created yet counts as not at top, so no pull is allowed.
		if (sealList == null) {  
			isOnTop = false;  
		} else {
			// 列表为空或第一项完全可见时视为已到达顶部
			View lastChild = sealList.getChildAt(0);
			// When a first child exists, it must be adapter position 0 with its top at exactly 0;
			// a row scrolled up by even one pixel returns false.
			if (lastChild != null && (sealList.getFirstVisiblePosition() != 0 || lastChild.getTop() != 0)) {
				isOnTop = false;  
			}  
		}  

		return isOnTop;  
	}
	
}
