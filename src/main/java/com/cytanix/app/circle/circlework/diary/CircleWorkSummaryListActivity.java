/*
 * Lists the summaries for one diary, with pull-to-refresh and taps that open
 * CircleWorkSummaryDetailActivity. onCreate runs initView, initData, then loadDiaries, in that
 * order. initData needs the listView from initView, and loadDiaries needs the diary read in
 * initData. Broadcasts are handled in two steps: broadcastHandleMethod bumps counters on matching
 * summaries and returns a DiaryInfo, then broadcastCallback refreshes the adapter. onDestroy
 * unregisters this activity's broadcast manager and clears both lists.
 */
package com.cytanix.app.circle.circlework.diary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.BaseInfo;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkSummaryListActivity extends CytanixActivity implements AdapterView.OnItemClickListener, IBroadcastCallback, IBroadcastMethod {
	
	private ListView listView;
	PullToRefreshBase pullView;
	
	SummaryListAdapter adapter;
	
	private DiaryInfo diary;
	/**
	 * Starts at -1 and is forwarded as "key_position" on every item tap; the detail screen hides
	 * its award button when this is 1.
	 */
	int position = -1;

	ArrayList<DiaryInfo> diaries;
	/**
	 * Sorting comes from a SummaryItemMatcher that holds the activity.
	 */
	SortedList<DiaryInfo> pagedList;

	private void initView() {
		TextView barTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);//标题
		barTitleTv.setText("\u603b\u7ed3\u8be6\u60c5");
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);
		listView.setOnItemClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		

		pullView = (PullToRefreshBase) findViewById(R.id.pushview);
		pullView.setOnRefreshListener(new RefreshListener(this));
		
	}

	/**
	 * Field initializers run when the activity is constructed, so both listeners exist before
	 * onCreate.
	 */
	View.OnClickListener headListener = new ItemClickListener(this);
	
	View.OnClickListener footListener = new SummaryTagClickListener(this);
	
	final void sendSummaryAction(DiaryInfo model) {
		WorkRequests request = new WorkRequests();
		// The model's publisherCode fills the employee slot; serial, source and extra always come
		// from the parent diary.
		request.submitReply(2, diary.serial, null, (byte) 0, model.publisherCode, diary.sourceCode, diary.extra, new TopCallback(this));
	}
	
	private void initData() {
		diaries = new ArrayList<DiaryInfo>();
		adapter = new SummaryListAdapter(this);
		listView.setAdapter(adapter);
		// Every request method and onItemClick dereference this diary, so the intent must carry
		// "key_diray".
		diary = (DiaryInfo) getIntent().getSerializableExtra("key_diray");
		pagedList = new SortedList<DiaryInfo>();
		pagedList.setMatcher(new SummaryItemMatcher(this));
	}
	
	final void loadDiaries() {
		WorkRequests request = new WorkRequests();
		// Request kind 3 on the diary's serial, answered through PositionCallback.
		request.submitCancel(3, diary.serial, new PositionCallback(this));
	}
	
	final void loadSummaryList() {
		WorkRequests request = new WorkRequests();
		// Package-visible so that callbacks in this package can chain it after positions load.
		request.submitVote(3, diary.sourceCode, diary.serial, diary.replyCount, diary.state, new SummaryListLoadCallback(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_summary_list);
		this.initView();
		this.initData();
		this.loadDiaries();
	}

	@Override
	protected void onDestroy() {
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		if (pagedList != null) {
			pagedList.clear();
		}
		if (diaries != null) {
			diaries.clear();
		}
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		// The position parameter here is the tapped row and shadows the field; the field value is
		// what gets sent as "key_position".
		DiaryInfo summary = diaries.get(position);
		Intent intent = new Intent(this, CircleWorkSummaryDetailActivity.class);
		intent.putExtra("summaryType", summary.state);
		intent.putExtra("employeeCode", summary.publisherCode);
		// The entity, message and sender codes describe the parent diary, not the tapped summary.
		intent.putExtra("entityCode", diary.serial);
		intent.putExtra("msgCode", diary.sourceCode);
		intent.putExtra("senderCode", diary.extra);
		intent.putExtra("content", summary.content);
		intent.putExtra("key_position", this.position);
		startActivity(intent);
	}
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionCircleWork.isCurrentAction(action) && obj != null) {
			BaseInfo model = (BaseInfo) obj;
			switch (model.value) {
			case 34:
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionCircleWork.isCurrentAction(action) && obj != null) {
			Bundle data = (Bundle) obj;
			CytanixMap resultMap = (CytanixMap) data.getSerializable("circlework_data");
			resultMap = resultMap.getCytanixMap(651);
			int value = (int) resultMap.getLong(-32751);
			DebugUtil.printe("gActionCircleWork", "resultMap.getLong(Tag.Type) = " + resultMap.getLong(662) + " , resultMap.getLong(Tag.EntityCode) = " + resultMap.getLong(368));
			switch (value) {
			case 34: {
				// Updates for another source are dropped by returning null, so broadcastCallback
				// gets nothing to refresh.
				if (diary.sourceCode != resultMap.getLong(-32750)) {
					return null;
				}
				DiaryInfo summary = new DiaryInfo();
				summary.sourceCode = resultMap.getLong(-32750);
				// Here key 661 fills publisherCode; the detail pager screen stores it in extra.
				summary.publisherCode = resultMap.getLong(661);
				summary.kind = (byte) resultMap.getLong(739);
				summary.state = (byte) resultMap.getLong(662);
				summary.replyCount = (int) resultMap.getLong(2577);
				summary.total = (int) resultMap.getLong(696);
				summary.value = value;

				// After the source check above, summary.sourceCode equals the parent diary's, so
				// the first item with that source code gets bumped. Only tagIds change, in reverse
				// order: total 3 bumps index 0.
				for (int i = 0; i < diaries.size(); i++) {
					DiaryInfo item = diaries.get(i);
					if (item.sourceCode != summary.sourceCode) {
						continue;
					}
					switch (summary.kind) {// 替换类型
					case 2: {
						item.score++;
						break;
					}
					case 3: {
						switch (summary.total) {
						case 1:
							item.tagIds[2]++;
							break;
						case 2:
							item.tagIds[1]++;
							break;
						case 3:
							item.tagIds[0]++;
							break;
						}
						break;
					}
					default:
						break;
					}
					break;
				}
				// broadcastCallback reads only value from this object and refreshes the adapter
				// when it is 34.
				return summary;
			}
			default:
				break;
			}
		}
		return null;
	}

}
