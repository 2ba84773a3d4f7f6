/*
 * Shows a list of entities to pick from, titled 组织选择, filled by a status request whose callback is
 * built with this activity. onCreate reads the "type" extra (default 0), creates an empty
 * entityMaps and then builds the list. mergeEntities and toList turn the fetched maps into a list
 * keyed and de-duplicated by key 368, and selectEntity sends an authority request for one entity's
 * key 368.
 */
package com.cytanix.app.circle.circlework.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TaskEntityActivity extends TaskBaseActivity {
	
	private ListView listView;
	int type;

	TaskEntityAdapter adapter;
	
	ArrayList<CytanixMap> entities;
	LongSparseArray<CytanixMap> entityMaps;

	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("组织选择");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	/**
	 * The result comes back to the caller under requestCode.
	 */
	public static void start(Context context, int type, int requestCode) {
		Intent intent = new Intent(context, TaskEntityActivity.class);
		// The context must be an CytanixActivity for the cast to work.
		intent.putExtra("type", type);
		((CytanixActivity) context).startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 移除地域工作台
	 */
	void selectEntity(CytanixMap entityMap, int type, int requestCode) {
		// Only the entity's key 368 is sent; the callback is given the whole entityMap.
		CytanixMap noticeMap = new CytanixMap();
		noticeMap.put(-30432, 2L);
		noticeMap.put(368, entityMap.getLong(368));
		CytanixApp.getEngineLoader().submit(2, InsWork.WORK_GET_AUTHORITY, noticeMap, new TaskEntityRemoveCallback(this, entityMap));
	}

	private void initList() {
		this.listView = (ListView) findViewById(R.id.task_entity_list);
		adapter = new TaskEntityAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TaskEntityItemClickListener(this));
		loadEntities();
	}
	
	private void loadEntities() {
		new WorkRequests().submitStatus(3, 0, new TaskEntityListCallback(this));
	}
	
	/**
	 * Creates the array if it is null, skips maps whose key 368 is 0, and lets a later map replace
	 * an earlier one with the same key: keys 5, 0, 5 leave one entry, the second map with 5. When
	 * maps is null, the argument is returned unchanged, even if it is null.
	 */
	protected LongSparseArray<CytanixMap> mergeEntities(LongSparseArray<CytanixMap> entityMaps, ArrayList<CytanixMap> maps) {
		if (maps != null) {
			if (entityMaps == null) {
				entityMaps = new LongSparseArray<CytanixMap>();
			}
			for (int i = 0; i < maps.size(); i++) {
				CytanixMap entityMap = maps.get(i);
				if (entityMap.getLong(368) != 0) {
					entityMaps.put(entityMap.getLong(368), entityMap);
				}
			}
		}
		return entityMaps;
	}
	
	public ArrayList<CytanixMap> toList(LongSparseArray<CytanixMap> entityMaps) {
		// LongSparseArray keeps its keys sorted, so the list comes out in ascending key order; a
		// null array gives an empty list.
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		if (entityMaps != null) {
			for (int i = 0; i < entityMaps.size(); i++) {
				list.add(entityMaps.valueAt(i));
			}
		}
		return list;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
		// Here super runs after the back-button handling.
		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_entity);
		this.entityMaps = new LongSparseArray<CytanixMap>();
		type = getIntent().getIntExtra("type", 0);
		initTitleBar();
		initList();
		
	}
}
