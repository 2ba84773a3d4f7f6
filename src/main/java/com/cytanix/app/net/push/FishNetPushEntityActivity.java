/*
 * Screen listing entities prepared for a push, with shortcut rows and a back button in the title
 * bar. The location row opens FishNetPushEntitySettingActivity for a result. Each intent that
 * comes back becomes a list entry with a random view type and is shown by refreshing the adapter.
 */
package com.cytanix.app.net.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Random;

public class FishNetPushEntityActivity extends CytanixActivity {

	/**
	 * Grows only in onActivityResult; it is created in initViews, which runs from onCreate before
	 * any result can arrive.
	 */
	ArrayList<FishNetPushInfo> entities;
	private ListView entityListView;
	private EntityListAdapter adapter;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent adds an entry, or a blank one if "key_push" is missing; viewType is
		// random in 0..2.
		if (data != null) {
			FishNetPushInfo entity = (FishNetPushInfo) data.getSerializableExtra("key_push");
			if (entity == null) {
				entity = new FishNetPushInfo();
			}
			entity.viewType = new Random().nextInt(3);
			entities.add(entity);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_push_entity);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_entity);
		// These rows and the title-bar back icon are all handled by onClick below.
		findViewById(R.id.paper_rly).setOnClickListener(this);
		findViewById(R.id.gift_rly).setOnClickListener(this);
		findViewById(R.id.ticket_rly).setOnClickListener(this);
		findViewById(R.id.location_rly).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	
		entities = new ArrayList<FishNetPushInfo>();
		adapter = new EntityListAdapter(this);
		entityListView = (ListView) findViewById(R.id.entity_lv);
		entityListView.setScrollingCacheEnabled(false);
		entityListView.setAdapter(adapter);
	}
	
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.paper_rly || id == R.id.gift_rly || id == R.id.ticket_rly) {
			
		} else if(id == R.id.location_rly) {
			Intent intent = new Intent(this, FishNetPushEntitySettingActivity.class);
			// Request code 0; onActivityResult checks neither it nor the result code, only that
			// data is non-null.
			startActivityForResult(intent, 0);
		} else if(id == R.id.app_common_bar_left_iv) {
			finish();
		}
	}



}
