/*
 * Shows a pull-to-refresh list of entities for a selection flow chosen at launch. The caller
 * passes a class name in the intent, and the factory turns it into an AbsEntitySelect strategy
 * that supplies the title, right-bar button and request type. On create the activity subscribes to
 * the circle-work broadcast, builds the views, then the sorted entity store and adapter, and
 * submits the entity-list request. refreshEntities copies the store into the list the adapter
 * shows and asks for each entity's details. A circle-work broadcast empties both lists and
 * requests the status again.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 圈子工作的实体选择列表
 *
 */
public class CircleWorkEntitySelectActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {
	
	/**
	 * Built from the intent's ClassName extra before any view is built, because initViews reads
	 * its title and bar button.
	 */
	protected AbsEntitySelect entitySelect;
	
	/**
	 * Sorted store whose matcher and finder are set in initAdapter; refreshEntities copies it into
	 * the entities list that the adapter shows.
	 */
	protected SortedList<TypeInfo>entityManager;
	ArrayList<TypeInfo> entities; //UI层用
	
	PullToRefreshBase pullToRefresh;
	ListView listView;
	EntitySelectAdapter adapter; 
	
	Handler handler;
	
	/**
	 * Launches for a result with request code 1. When a fragment is given, the fragment launches
	 * it so the result comes back to it; otherwise the context launches it and must be an
	 * Activity, or the cast fails.
	 */
	public static void startWithFragment(Context context, Fragment fragment, Class<?> cls) {
		Intent intent = new Intent((Activity) context,CircleWorkEntitySelectActivity.class);
		intent.putExtra("ClassName", cls.getName());
		if (fragment != null) {
			fragment.startActivityForResult(intent, 1);
		} else {
			((Activity) context).startActivityForResult(intent, 1);
		}
	}
	
	/**
	 * Plain launch with no result; the class name is handed to the factory in initEntitySelect.
	 */
	public static void start(Context context, Class<?> cls) {
		Intent intent = new Intent(context,CircleWorkEntitySelectActivity.class);
		intent.putExtra("ClassName", cls.getName());
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_entitylist);
		// The broadcast manager is registered under this activity's unique id first, so the lookup
		// on the next line finds it and can subscribe to the circle-work action.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this);
		CytanixBroadCastManager.getInstance().getBroadCastManager(this, getUniqueId()).registerBroad(BroadCastConstants.gActionCircleWork, DefaultMethodBundleTask.class, true, 1);
		// Order matters: the views need the strategy, and initAdapter needs listView from
		// initViews before it sets the adapter and starts loading.
		initEntitySelect();
		initViews();
		initAdapter();
	}
	
	protected void initEntitySelect(){
		this.entitySelect = EntitySelectFactory.createEntitySelect(this, getIntent().getStringExtra("ClassName"));
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(entitySelect.getBarTitle());
		// A resource of 0 means the strategy has no right-bar button, so the icon is left as laid
		// out and gets no listener.
		if (entitySelect.getBarRightResoure() != 0) {
			ImageView imageView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(entitySelect.getBarRightResoure());
			imageView.setOnClickListener(entitySelect.getBarRightOnClickListener());
		}
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		pullToRefresh = (PullToRefreshBase) findViewById(R.id.pushview);
		pullToRefresh.setOnRefreshListener(new PullRefreshListener(this));
	}
	
	private void initAdapter() {
		entityManager = new SortedList<TypeInfo>();
		entityManager.setMatcher(new EntityIdMatcher(this));
		entityManager.setFinder(new MapEntityIdMatcher(this));
		entities = new ArrayList<TypeInfo>();
		adapter = new EntitySelectAdapter(this);
		listView.setAdapter(adapter);
		// The first fetch is submitted with position 4, only after the store, list and adapter
		// exist.
		loadEntities(4);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Queued handler messages and callbacks are dropped so none of them runs after destroy;
		// both entity lists are then emptied.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (entityManager != null) {
			entityManager.clear();
		}
		
		if (entities != null) {
			entities.clear();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
		// The super call runs for every click, including after finish() for the back icon.
		super.onClick(v);
	}
	
	/**
	 * Submits the entity-list request with the given position and the strategy's type; an
	 * EntityListCallback handles the reply.
	 */
	final void loadEntities(int position) {
		CytanixMap param = new CytanixMap();
		param.put(-30432, position);
		param.put(-30439, entitySelect.getEgType());
		CytanixApp.getEngineLoader().submit(1, InsWork.WORK_HAVEDCOMPANIES, param,
				new EntityListCallback(this));
	}
	
	/**
	 * Refreshes entities from the sorted store, then submits one detail request per entity, each
	 * with a callback bound to that entity. The list is redrawn at once, without waiting for those
	 * replies.
	 */
	final void refreshEntities() {
		entityManager.copyTo(entities);
		for (TypeInfo entity : entities) {
			CytanixMap param = new CytanixMap();
			param.put(-30442, 4L);
			param.put(368, entity.code);
			CytanixApp.getEngineLoader().submit(0, InsWork.WORK_COMPAYIES_TYPE, param,
					new EntityDetailCallback(this, entity));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object object) {
		// Only the circle-work action is handled. The lists are cleared and the list is redrawn
		// empty before the status is requested again with 4 and the strategy's type.
		if (BroadCastConstants.gActionCircleWork.isCurrentAction(action)) {
			// 音圈列表变化
			entityManager.clear();
			entities.clear();
			adapter.notifyDataSetChanged();
			
			new WorkRequests().submitStatus(4, entitySelect.getEgType(), new WorkEntityListCallback(this));
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object object) {
		return null;
	}
}
