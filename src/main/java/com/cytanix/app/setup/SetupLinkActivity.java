/*
 * Shows two link lists on one screen, each with its own LinkListAdapter. Taps on the releases list
 * go to LinkGroupItemClickListener and taps on the good list go to LinkItemClickListener. onCreate
 * sets the layout, builds the title bar, sets up both lists, and then submits a GET_PLAYERINFO
 * request whose reply goes to LinkDataCallback.
 */
package com.cytanix.app.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.gift.util.ListViewForScrollView;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SetupLinkActivity extends CytanixActivity {

	TextView releasesTv;
	private ListViewForScrollView releasesList;
	
	TextView goodTv;
	private ListViewForScrollView goodList;

	LinkListAdapter releasesAdapter;
	LinkListAdapter goodAdapter;
	
	ArrayList<CytanixMap> releases;
	ArrayList<CytanixMap> goodLinks;
	
	/**
	 * The back icon reports to this activity's onClick, which finishes the screen.
	 */
	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("友情链接");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	/**
	 * Both adapters are created here before any request is sent, so they exist by the time
	 * LinkDataCallback is given this activity.
	 */
	private void initLists() {
		
		releasesTv = (TextView) findViewById(R.id.setup_releases_tv);
		releasesList = (ListViewForScrollView) findViewById(R.id.setup_releases_list);
		releasesAdapter = new LinkListAdapter(this);
		releasesList.setAdapter(releasesAdapter);
		releasesList.setOnItemClickListener(new LinkGroupItemClickListener(this));
		
		goodTv = (TextView) findViewById(R.id.setup_good_tv);
		goodList = (ListViewForScrollView) findViewById(R.id.setup_good_list);
		goodAdapter = new LinkListAdapter(this);
		goodList.setAdapter(goodAdapter);
		goodList.setOnItemClickListener(new LinkItemClickListener(this));
	}
	
	private void loadLinks() {
		CytanixMap param = new CytanixMap();
		param.put(-30442, 3L);
		param.put(739, 3L);
		// Key 48 carries the account code from mApplication; the other keys and values are sent
		// exactly as written.
		param.put(48, mApplication.getAccountCode());
		param.put(-30432, 2L);
		submit(2, InsInfo.GET_PLAYERINFO, param, new LinkDataCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// super.onClick runs first so the base activity still sees every click; only the back icon
		// is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_link);
		initTitleBar();
		initLists();
		// Must follow initLists, or the reply could arrive before the adapters are set.
		loadLinks();
	}
}
