/*
 * Screen that lists work rooms under a letter-search header. onCreate sets the layout and then
 * runs initViews before initData. This order is required because initData attaches the adapter to
 * the listView that initViews finds. initData creates the adapter and a GroupManager with its own
 * callback listener, then requests the room list, whose reply is handled by RoomListCallback. The
 * GroupManager is destroyed in onDestroy.
 */
package com.cytanix.app.circle.circlework;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.group.GroupManager;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 工作房间列表
 */
public class CircleWorkRoomListActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	ArrayList<CytanixMap> rooms;
	RoomListAdapter adapter;
	GroupManager roomHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_roomlist);
		initViews();
		initData();
	}

	private void initViews() {
		TextView titleTV = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTV.setText("工作");

		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);

		View searchView = View.inflate(this, R.layout.include_letter_search, null);
		// The header is added before initData calls setAdapter, which older Android releases
		// require for ListView headers.
		listView.addHeaderView(searchView);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}

	private void initData() {
		rooms = new ArrayList<>();
		adapter = new RoomListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		roomHelper = new GroupManager(new RoomListCallbackListener(this));

		requestRooms();
	}

	private void requestRooms() {
		CytanixMap data = new CytanixMap();
		data.put(-30432, 3L);
		data.put(662, 2L);
		submit(2, InsGroup.GROUP_TAKE_LIST, data, new RoomListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv: {
				finish();
			}
			break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// The guard is needed because roomHelper is set only once initData has run.
		if (roomHelper != null) {
			roomHelper.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
