/*
 * Lets the user pick a shop and returns its code to the caller. onCreate builds a ShopListLoader
 * with ShopsDataListener and requests mode 3 for the "type" extra. The list view, a search dialog
 * with its own adapter, and pull-to-refresh are wired to helper listeners in this package. A
 * tapped shop ends the activity with RESULT_OK and the code in the "code" extra, which
 * TicketMainActivity reads for request code 1.
 */
package com.cytanix.app.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.BaseFriendSearchDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 商家列表
 */
public class ShopsListActivity extends CytanixActivity implements OnItemClickListener {

	// 商家搜索弹窗
	BaseFriendSearchDialog shopDialog;
	private ListView shopListView;
	ShopsAdapter dialogAdapter, shopAdapter;
	
	// 商家列表容器
	PullToRefreshBase refreshView;
	
	// 同步控制器
	ShopListLoader shopManager;
	
	int shopType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shops_list);
		initTitleBar();
		
		// The type is 0 when the launching intent omits it.
		shopType = getIntent().getIntExtra("type", 0);
		
		shopListView = (ListView) findViewById(R.id.shop_lv);
		shopListView.setScrollingCacheEnabled(false);
		shopAdapter = new ShopsAdapter(this);
		shopListView.setAdapter(shopAdapter);
		shopListView.setOnItemClickListener(this);
		
		shopManager = new ShopListLoader(new ShopsDataListener(this));
		shopManager.loadShops(3, shopType);
		
		findViewById(R.id.search_layout).setOnClickListener(this);
		initRefresh();
	}
	
	private void showShopDialog(View view) {
		// The dialog is built once and reused; later calls only show it again.
		if (shopDialog == null) {
			shopDialog = new ShopsProgressDialog(this, this, view);
			shopDialog.show();
		} else {
			if (!shopDialog.isShowing()) {
				shopDialog.show();
			}
		}
		
		if (dialogAdapter == null) {
			dialogAdapter = new ShopsAdapter(this);
		}
		
		ListView listView = shopDialog.getResultList();
		// The adapter and click listener are attached only the first time, so reopening the dialog
		// keeps its list as it was.
		if (listView.getAdapter() == null) {
			listView.setAdapter(dialogAdapter);
		}
		if (listView.getOnItemClickListener() == null) {
			listView.setOnItemClickListener(new ShopItemClickListener(this));
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap shop = shopAdapter.getShop(position);
		// A value of 1 at key 696 blocks the selection with a toast and keeps the activity open.
		if (shop.getLong(696) == 1) {
			toast("商家管理权限已过期");
			return;
		}
		long shopCode = shop.getLong(691);
		// A zero code is refused, so the caller never receives 0; TicketMainActivity ignores 0
		// anyway.
		if (shopCode == 0) {
			toast("商家code错误");
		} else {
			Intent intentResult = new Intent();
			intentResult.putExtra("code", shopCode);
			setResult(RESULT_OK, intentResult);
			finish();
		}
	}
	
	private void initRefresh() {
		refreshView = (PullToRefreshBase) findViewById(R.id.pull_base); 
		refreshView.setPullRefreshEnabled(true);
		refreshView.setOnRefreshListener(new ShopsRefreshListener(this));
		refreshView.setScrollTopCheck(new ShopsPullRefreshChecker(this));
	}
	
	public boolean isListAtTop() {
		if (shopListView == null) {
			return false;
		}
		// An empty list reports that it is at the top.
		View child = shopListView.getChildAt(0);
		if (child == null) {
			return true;
		}
		// Both tests are needed: position 0 alone is true even while the first row is partly
		// scrolled off.
		return shopListView.getFirstVisiblePosition() == 0 && child.getTop() == 0;
	}

	@Override
	protected void onDestroy() {
		// The loader is released first, so its receiver and thread stop before the activity is
		// torn down.
		shopManager.destroy();
		super.onDestroy();
	}

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.ticket_shops_list);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_layout:
			showShopDialog(v);
			break;

		case R.id.app_common_bar_left_iv:
			finish();
			break;

		default:
			break;
		}
	}
}
