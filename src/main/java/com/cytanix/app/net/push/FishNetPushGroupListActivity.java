/*
 * Lists groups so the user can pick where a push goes. onCreate wires the list and its adapter,
 * then creates a GroupManager whose GroupLoadListener fills that adapter. It then reads the
 * pending FishNetPushInfo from the intent and sends a group-list request answered by
 * GroupListCallback. Tapping a row stores that group's code in the push and opens
 * FishNetPushGroupActivity.
 */
package com.cytanix.app.net.push;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.group.GroupManager;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 渔网--投放到群
 */
public class FishNetPushGroupListActivity extends CytanixActivity implements
		AdapterView.OnItemClickListener {

	ListView groupListView;
	RelativeLayout noDataLayout;
	GroupManager groupLoader;
	GroupListAdapter groupAdapter;
	FishNetPushInfo selectedPush;
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_group_select);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		noDataLayout = (RelativeLayout) findViewById(R.id.nodata_rly);
		groupListView = (ListView) findViewById(R.id.group_lv);
		groupListView.setScrollingCacheEnabled(false);
		groupAdapter = new GroupListAdapter(this);
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(this);
	}

	private void requestGroups() {

		CytanixMap data = new CytanixMap();
		data.put(-30432, 2L);

		submit(2, InsGroup.GROUP_TAKE_LIST, data,
				new GroupListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_push_grouplist);

		initViews();
		groupLoader = new GroupManager(new GroupLoadListener(this));
		// selectedPush must be read before any row can be tapped, because onItemClick writes into
		// it.
		selectedPush = (FishNetPushInfo) getIntent().getSerializableExtra("key_fishnet_push");
		requestGroups();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CytanixMap group = (CytanixMap) groupAdapter.getItem(position);
		// The group's code is read from key 48 of the row's map. Finishing afterwards removes this
		// list, so leaving the group screen returns past it.
		selectedPush.targetCode = group.getLong(48);
		FishNetPushGroupActivity.start(this, selectedPush);
		finish();
	}

	@Override
	public void onClick(View v) {

		int vId = v.getId();
		if (vId == R.id.app_common_bar_left_iv) {
			finish();
		}

	}
}
