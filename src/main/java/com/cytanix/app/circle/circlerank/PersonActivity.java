/*
 * Shows one user's posts, keyed by the fromCode passed to start(): a header with a background and
 * an avatar, a CycleAdapter list, and pull-down refresh. CycleRequest issues the loads, and
 * personal update broadcasts whose sender equals fromCode are passed to the adapter. A background
 * picked from the album returns through onActivityResult, is shown in bgView and is sent with
 * setRankBackground.
 */
package com.cytanix.app.circle.circlerank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.yubang.CycleUpdateTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PersonActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {

	private TextView titleView;//标题

	private PullToRefreshBase refreshView;

	private ListView listView;

	private CycleAdapter adapter;

	long fromCode;

	ImageView bgView;

	/**
	 * With a fromCode of 0 (missing extra) nothing is requested. Otherwise it asks for 10 items
	 * starting from code 0 and for the rank mark with type 4.
	 */
	private void loadCycles() {

		if (fromCode != 0) {
			CycleRequest request = new CycleRequest();
			request.loadMore(0L, 10, fromCode);

			request.getRankMark(fromCode, 4);
		}

	}

	public static void start(Context context, long fromCode) {
		Intent intent = new Intent(context, PersonActivity.class);
		intent.putExtra("from", fromCode);
		context.startActivity(intent);
	}
	/**
	 * 下拉刷新，获取更多新消息
	 */
	final void refreshData() {
		// Uses the adapter's last code as the paging cursor. Both pull states are completed right
		// after the request is issued, not when data arrives.
		if (fromCode != 0) {
			new CycleRequest().loadMore(adapter.getLastCode(), 10, fromCode);
		}
		if (null != refreshView) {
			refreshView.completePullDown();
			refreshView.completePullUp();
		}
	}

	/**
	 * Stores bgView in a field so onActivityResult can replace its image. The background arrives
	 * asynchronously through PersonAvatarCallback, and the header's message row is hidden.
	 */
	@SuppressLint("InflateParams") private View createHeaderView() {
		View view = LayoutInflater.from(this).inflate(R.layout.include_cycle_headerview, null);
		bgView = (ImageView) view.findViewById(R.id.cycle_bg_iv);
		new CircleRankOperation().uploadRankBackground(fromCode, new PersonAvatarCallback(this));

		bgView.setOnClickListener(new PersonPhotoClickListener(this));
		
		ImageView iconView = (ImageView) view.findViewById(R.id.cycle_usericon_iv);//用户头像
		CytanixApp.getInfoLoader().setIcon(iconView, fromCode, R.drawable.ic_default);
		// The avatar click goes to onClick, which opens the friend detail for fromCode.
		iconView.setOnClickListener(this);
		((RelativeLayout)view.findViewById(R.id.cycle_msg_rlyt)).setVisibility(View.GONE);
		return view;
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object obj) {
		// The bundle and entity map are read before the action is checked. Only a personal update
		// from fromCode reaches the adapter; every other case returns null.
		Bundle b = (Bundle) obj;
		CytanixMap entityMap = (CytanixMap) b.getSerializable("rank_msg");
		long from = entityMap.getLong(290);
		if (BroadCastConstants.gActionYubangPersonalUpdateMsg.isCurrentAction(action)) {//更新了任务谱消息
			if (from == fromCode) {
				return adapter.handleBroadcast(obj);
			}
		}
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result intent is ignored. Otherwise only the first chosen item's screen path is
		// used, and an empty path changes nothing.
		if (null == data) {
			return;
		}
		switch (resultCode) {
			case RESULT_OK:
				@SuppressWarnings("unchecked")
				ArrayList<AlbumLabels> list = (ArrayList<AlbumLabels>) data.getExtras().get("photo_album_choose_result");
				if (list.size() > 0) {
					String path = list.get(0).screenPath;
					if (!path.isEmpty()) {
						Bitmap bitmap = BitmapUtil.getBitmap(path);
						bgView.setImageBitmap(bitmap);
						new CycleRequest().setRankBackground(path, list.get(0).thumbPath);
					}
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.cycle_usericon_iv:
				FriendHelper.openDetailByCode(fromCode);
				break;
			case R.id.app_common_bar_left_iv:
				finish();
				break;
		}
		// super.onClick runs after every branch.
		super.onClick(v);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle_person);
		fromCode = getIntent().getLongExtra("from", 0L);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText(getResources().getString(R.string.person));

		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);

		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_cycle);
		refreshView.setRefreshDuration(100L);
		refreshView.setPullRefreshEnabled(true);
		refreshView.setPullLoadEnabled(false);
		refreshView.setOnRefreshListener(new PersonRefreshListener(this));

		adapter = new CycleAdapter(this);
		// The header is added before setAdapter, as older Android versions require.
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);
		//这个广播来更新圈子的
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this)
				.registerBroad(BroadCastConstants.gActionYubangPersonalUpdateMsg, CycleUpdateTask.class, true, 1);

		// Runs after broadcast registration, so updates caused by this load are received.
		loadCycles();

	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistration happens after super.onDestroy, the reverse of the order in
		// ImageShareActivity.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
	}
}
