/*
 * Lets the user choose an entity to push from. After the list view is set up, initData reads the
 * visitor type and push record from the intent and asks FishNetApi for the entity list (argument
 * 2), with the answer going to EntityListCallback. Tapping a row is refused for entries flagged
 * fresh. Otherwise owners (visitor type 0) go to FishNetPushEntitySettingActivity and visitors go
 * to FishNetEntityVisitorActivity, both given the entity code.
 */
package com.cytanix.app.net.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.circle.circlehook.publish.UniqueList;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPushInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.visitor.FishNetEntityVisitorActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FishNetPushEntityListActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	RelativeLayout emptyLayout;
	ListView listView;
	FishNetPushEntityListAdapter listAdapter;
	/**
	 * Each UniqueList gets its own matcher in initData: EntityIdMatcher for entities and
	 * SelectionIdMatcher for selections.
	 */
	UniqueList<NetPushInfo> entityPublisher;
	UniqueList<NetPushInfo> selectionPublisher;
	ArrayList<NetPushInfo> entities;
	ArrayList<NetPushInfo> selectedEntities;
	FishNetApi netHelper;
	private FishNetPushInfo pushData;
	private int visitorType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_push_entity_list);
		initViews();
		// initViews must run first so the adapter exists before the list request can answer.
		initData();
	}
	
	private void initData() {
		visitorType = getIntent().getIntExtra("key_visitor_type", 0);
		pushData = (FishNetPushInfo) getIntent().getSerializableExtra("key_fishnet_push");
		entities = new ArrayList<NetPushInfo>();
		selectedEntities = new ArrayList<NetPushInfo>();
		entityPublisher = new UniqueList<NetPushInfo>();
		entityPublisher.setMatcher(new EntityIdMatcher(this));
		selectionPublisher = new UniqueList<NetPushInfo>();
		selectionPublisher.setMatcher(new SelectionIdMatcher(this));
		netHelper = new FishNetApi();
		netHelper.fetchNetInfo(2, new EntityListCallback(this));
	}
	
	/**
	 * 将已经选择的实体标记出来.
	 */
	final void markSelected() {
		// With nothing selected, every entry keeps its current position value.
		if (selectedEntities == null || selectedEntities.size() == 0) {
			return;
		}
		// Compares every entity with every selected one by entityCode, so the cost is entities
		// times selections. A match sets position to 1, and nothing here resets it to 0.
		for (int x = 0; x < entities.size(); x++) {
			NetPushInfo item = entities.get(x);
			for (int i = 0; i < selectedEntities.size(); i++) {
				NetPushInfo selectItem = selectedEntities.get(i);
				if (item.entityCode == selectItem.entityCode) {
					item.position = 1;
				}
			}
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_entity_select);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		

		emptyLayout = (RelativeLayout) findViewById(R.id.nodata_rly);
		listView = (ListView) findViewById(R.id.entity_lv);
		listView.setScrollingCacheEnabled(false);
		listAdapter = new FishNetPushEntityListAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.app_common_bar_left_iv) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(entities.get(position).fresh) {
			toast("您的权限已过期");
			return;
		}
		if(visitorType == 0) {
			Intent intent = new Intent(this, FishNetPushEntitySettingActivity.class);
			intent.putExtra("key_entitycode", entities.get(position).entityCode);
			// The position value, 1 for entries marked by markSelected, travels as the paper role
			// that the settings screen reads.
			intent.putExtra("key_paper_role", entities.get(position).position);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, FishNetEntityVisitorActivity.class);
			intent.putExtra("key_entitycode", entities.get(position).entityCode);
			startActivity(intent);
		}
	}

}
