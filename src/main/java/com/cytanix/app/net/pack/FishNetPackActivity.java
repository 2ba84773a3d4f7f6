/*
 * Screen that lists the user's nets. initData builds an empty list, a comparator, the adapter, a
 * SortedItemList store matched by OrderInfoEquality and a FishNetApi, and then reloadPacks fetches
 * into the store. PackLoadCallback later copies the store into packList, sorts it and refreshes
 * the adapter, which reads packList directly. The row listeners and network callbacks reach back
 * into these package-private fields, so they must all be set before a load finishes. Leaving
 * through back or the title-bar button sets result 10.
 */
package com.cytanix.app.net.pack;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.boat.OrderInfoEquality;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.app.net.dialog.HarvestResultDialog;
import com.cytanix.app.net.dialog.NetRecordComparator;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Comparator;

public class FishNetPackActivity extends CytanixActivity {

	/*-*************************************************************************************-*/
	
	// 鱼网列表
	ArrayList<NetOrderInfo> packList;
	// 鱼网仓库
	SortedItemList<NetOrderInfo> packStore;
	// 鱼网比较器
	Comparator<NetOrderInfo> packComparator;

	/*-*************************************************************************************-*/
	
	// 鱼网列表相关
	ListView packListView;
	/**
	 * Reads packList directly, so notifyDataSetChanged must follow any change to that list.
	 */
	PackAdapter packAdapter;
	// 网类点击相应接口
	View.OnClickListener suningClickListener = new SunClickListener(this);
	View.OnClickListener startNetClickListener = new StartNetClickListener(this);
	/**
	 * Each listener is created once with the activity and shared by every row; a row passes its
	 * item through the view tag.
	 */
	View.OnClickListener deleteClickListener = new DeleteClickListener(this);
	
	// 鱼网管理器
	FishNetApi packManager;
	
	/**
	 * Created by the adapter the first time a level 1 or level 2 row with nonzero quantity is
	 * drawn, and stopped in onDestroy.
	 */
	PackCountDown suningHelper;
	
	/**
	 * Replaced by StartNetCallback on every successful harvest, and dismissed by
	 * HarvestConfirmListener.
	 */
	HarvestResultDialog harvestDialog;
	// 在没有获取数据时显示,如果没数据也要显示
	RelativeLayout emptyLayout;
	
	/*-*************************************************************************************-*/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_pack);
		// Views must exist first, because initData gives packListView its adapter and the load
		// callback later toggles emptyLayout.
		initViews();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Still null if no row ever started the countdown.
		if (suningHelper != null) {
			suningHelper.stop();
		}
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_pack);
		
		packListView = (ListView) findViewById(R.id.pack_lv);
		emptyLayout = (RelativeLayout) findViewById(R.id.nodata_rly);
		
		// Clicks on these two views are handled by this activity's onClick.
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.store_tv).setOnClickListener(this);
	}
	
	private void initData() {
		packList = new ArrayList<NetOrderInfo>();
		packComparator = new NetRecordComparator();
		packAdapter = new PackAdapter(this);
		packListView.setAdapter(packAdapter);
		packStore = new SortedItemList<NetOrderInfo>();
		// The store gets its matcher before any fetch fills it.
		packStore.setMatcher(new OrderInfoEquality());
		packManager = new FishNetApi();
		reloadPacks();
	}
	
	final void reloadPacks() {
		// Both collections are emptied so that this fetch's results do not mix with the previous
		// ones.
		packStore.clear();
		packList.clear();
		// 获取鱼网列表
		packManager.fetchNetList(3, packStore, new PackLoadCallback(this));
	}
	
	/*-*************************************************************************************-*/
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results that carry an Intent are handled; result code 100 reloads the list before
		// the superclass sees the result.
		if (data != null) {
			if (resultCode == 100) {
				reloadPacks();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			// Result 10 is returned here and also on back press.
			setResult(10);
			finish();
			break;
		case R.id.store_tv:
			MallUrls.openFishPavilion(this);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so that the activity finishes with result 10 rather than the default
		// result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(10);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
