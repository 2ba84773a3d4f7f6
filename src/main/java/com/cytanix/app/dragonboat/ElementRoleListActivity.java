/*
 * Shows a list of elements the user may pick and returns the chosen one to the caller as an
 * activity result. start launches it with startActivityForResult. initData creates roleList and a
 * UniqueList matched by RoleEqualityChecker, then fetches net info whose reply goes to
 * RoleListCallback. A tap either refuses an entry flagged fresh or returns its id and entity type
 * under the keys DragonboatPublishActivity reads for request 251.
 */
package com.cytanix.app.dragonboat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.circle.circlehook.publish.UniqueList;
import com.cytanix.app.net.boat.NetPushInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 选择元素列表
 * */
public class ElementRoleListActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	RelativeLayout emptyLayout;
	ListView listView;
	/**
	 * onItemClick indexes this list by the tapped position, so its entries must stay in the same
	 * order as the adapter's rows.
	 */
	ArrayList<NetPushInfo> roleList;
	UniqueList<NetPushInfo> roleLoader;
	RoleListAdapter roleAdapter;
	FishNetApi netRequester;
	
	private void initData() {
		roleList = new ArrayList<NetPushInfo>();
		roleLoader = new UniqueList<NetPushInfo>();
		roleLoader.setMatcher(new RoleEqualityChecker(this));
		netRequester =  new FishNetApi();
    	netRequester.fetchNetInfo(2, new RoleListCallback(this));
	}
	
	public static void start(Activity context, int reqCode) {
		Intent intent = new Intent(context, ElementRoleListActivity.class);
		context.startActivityForResult(intent, reqCode);
	}
	
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.string_push_entity_select);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		emptyLayout = (RelativeLayout) findViewById(R.id.nodata_rly);
		listView = (ListView) findViewById(R.id.entity_lv);
		listView.setScrollingCacheEnabled(false);
		roleAdapter = new RoleListAdapter(this);
		listView.setAdapter(roleAdapter);
		listView.setOnItemClickListener(this);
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
		setContentView(R.layout.activity_fishnet_push_entity_list);
		// initViews runs first, so the adapter already exists when the list fetch starts.
		initViews();
		initData();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An entry with fresh set shows an expired-permission toast and the screen stays open.
		if (roleList.get(position).fresh) {
			toast("您的权限已过期");
		} else {
			Intent intent = new Intent();
			intent.putExtra("result_intent_element_code", roleList.get(position).id);
			intent.putExtra("result_intent_element_role", roleList.get(position).entityType);
			// Finishing through the bar button sets no result, so the caller then sees
			// RESULT_CANCELED instead of these extras.
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}
	
}
