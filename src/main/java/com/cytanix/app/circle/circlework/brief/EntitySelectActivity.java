/*
 * Shows a list of entities passed in the intent and lets the user pick one. startWithEntities
 * opens it for a result with request code 1. onCreate reads the list, and initViews binds it to
 * EntityAdapter, with EntityItemClickListener handling the pick.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class EntitySelectActivity extends CytanixActivity {
	
	private ListView listView;
	
	private EntityAdapter adapter;
	
	ArrayList<TypeInfo> entities;
	
	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("请选择");
		listView = (ListView) findViewById(R.id.lv_brief_entity);
		listView.setScrollingCacheEnabled(false);
		adapter = new EntityAdapter(this, this, entities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EntityItemClickListener(this));
	}
	
	/**
	 * The extra key "entitys" must match the one onCreate reads.
	 */
	public static void startWithEntities(CytanixActivity activity, ArrayList<TypeInfo> entities) {
		Intent intent = new Intent(activity, EntitySelectActivity.class);
		intent.putExtra("entitys", entities);
		activity.startActivityForResult(intent, 1);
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
		setContentView(R.layout.activity_circlework_brief_entity);
		// Nothing is loaded here; the screen shows only what the caller passed.
		entities = (ArrayList<TypeInfo>) getIntent().getSerializableExtra("entitys");
		initViews();
	}
	
}
