/*
 * Shows the user's own seal package in a grid. onCreate wires the adapter and pull-to-refresh,
 * then loadPackage requests the seal list and MyPackageListCallback handles the reply. A refresh
 * listener bound to this activity is registered for pull-down. Both the shopping button and every
 * grid cell open the mall, so the grid only displays items and links out.
 */
package com.cytanix.app.friend.paste;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class MyPackageActivity extends CytanixActivity implements AdapterView.OnItemClickListener {
	
	MyPackageAdapter packageAdapter;
	
	PullToRefreshBase pullRefresh;
	
	GridView packageGrid;
	
	View emptyView;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.shopping_btn:
			MallUrls.openFishPavilion(this);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_package);
		
		initTitleBar();
		
		packageGrid = (GridView) findViewById(R.id.package_gv);
		packageAdapter = new MyPackageAdapter(this);
		packageGrid.setAdapter(packageAdapter);
		packageGrid.setOnItemClickListener(this);
		
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullRefreshEnabled(true);
		pullRefresh.setOnRefreshListener(new MyPackageRefreshListener(this));
		
		loadPackage();
		
	}
	
	/**
	 * Same request as FriendPasteActivity.loadSealIds; here MyPackageListCallback receives the
	 * reply instead.
	 */
	final void loadPackage() {
		
		CytanixMap amm = new CytanixMap();
		amm.put(-30432, 2L);
		
		submit(2, InsFriend.FRIEND_SYMBOL_DETAIL, amm,
				new MyPackageListCallback(this));
	}

	/**
	 * Position and id are ignored, so every cell leads to the same mall page.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
		MallUrls.openFishPavilion(this);
	}

	/**
	 * The right bar button is left as the layout defines it; only back and the title are set here.
	 */
	private void initTitleBar() {
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.friend_mypackage);
	}
}
