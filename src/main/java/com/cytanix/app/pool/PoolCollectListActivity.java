/*
 * Lists the user's collected pools and opens one on tap. onCreate creates a PoolController bound
 * to this activity. initViews then sets up the title bar, the list and an adapter that shares the
 * controller, and requests the data through fetchPoolSetting with CollectListCallback. Tapping an
 * item starts PoolMainActivity with that entry's key 48 as "code" and "ungoto" set to 1. onDestroy
 * detaches the controller and releases the adapter.
 */
package com.cytanix.app.pool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class PoolCollectListActivity extends CytanixActivity implements AdapterView.OnItemClickListener  {
	
	private ListView listView;
	private PoolController dataManager;
	
	PoolCollectAdapter adapter;
	
	private void initViews() {
		TextView titleTextView = (TextView) findViewById(R.id.app_common_bar_title_tv); 
		titleTextView.setText(R.string.pool_collect_title);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.all_iv).setOnClickListener(this);
		findViewById(R.id.delete_iv).setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.collect_lv);
		listView.setScrollingCacheEnabled(false);
		// The adapter receives dataManager, so onCreate must create the controller before calling
		// initViews.
		adapter = new PoolCollectAdapter(this, this, dataManager);
		listView.setAdapter(adapter);
		
		loadCollects();
	}
	
	private void loadCollects() {
		dataManager.fetchPoolSetting(new CollectListCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pool_collect_list);
		dataManager = new PoolController(this);

		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// Detaching and nulling the controller at destruction keeps a late response from reaching
		// this activity.
		if (dataManager != null) {
			dataManager.detach();
			dataManager = null;
		}
		
		if (adapter != null) {
			adapter.release();
		}
		
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(mApplication, PoolMainActivity.class);
		// Each adapter item is cast to a CytanixMap; its key 48 becomes the code of the pool to
		// open.
		intent.putExtra("code", ((CytanixMap)adapter.getItem(position)).getLong(48));
		intent.putExtra("ungoto", 1);
		startActivity(intent);
	}

}
