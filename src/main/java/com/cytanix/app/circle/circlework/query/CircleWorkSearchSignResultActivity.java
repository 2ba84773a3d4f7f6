/*
 * Lists employees found by an attendance query, such as those who haven't signed in or reported
 * within a time range. A ready employee list can be passed through start(), which sets the flag;
 * otherwise the list starts empty, a WORK_LOOKUP request is sent with SignQueryCallback, and a
 * share button offers to publish the result. The header shows the entity, the query type, the time
 * range and, when known, the head count, and row taps open the matching employee's detail.
 */
package com.cytanix.app.circle.circlework.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.AttendanceInfo;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkSearchSignResultActivity extends CytanixActivity implements AdapterView.OnItemClickListener {
	
	private boolean hasEmployeeList;
	ArrayList<Long> employeeIds;
	AttendanceInfo searchParams;
	
	SearchSignAdapter adapter;
	TextView numView;
	
	private ListView listView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_searchlist);
		initViews();
		loadIfNeeded();
	}

	
	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		searchParams = (AttendanceInfo) getIntent().getSerializableExtra("key_search");
		// The flag is true only when launched through start(), which always sends an employee
		// list; without it this activity queries the server itself.
		hasEmployeeList = getIntent().getBooleanExtra("flag", false);
		if (hasEmployeeList) {
			employeeIds = (ArrayList<Long>) getIntent().getSerializableExtra("key_employee_list");
		} else {
			employeeIds = new ArrayList<Long>();
			ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			rightIv.setVisibility(View.VISIBLE);
			rightIv.setImageResource(R.drawable.ic_titlebar_share);
			rightIv.setOnClickListener(this);
		}
		TextView t = (TextView) findViewById(R.id.app_common_bar_title_tv);
		t.setText("查询结果");
		
		listView = (ListView) findViewById(R.id.listview);
		// The scroll listener gets this activity so it can reach the adapter and list state while
		// scrolling.
		listView.setScrollingCacheEnabled(false);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new SignScrollListener(this));
		adapter = new SearchSignAdapter(this);
		// The header is added before setAdapter, which ListView required on older platform
		// versions.
		addHeader();
		listView.setAdapter(adapter);
	}
	
	public static void start(Context context, AttendanceInfo searchParams, ArrayList<Long> employeeIds) {
		Intent i = new Intent(context, CircleWorkSearchSignResultActivity.class);
		i.putExtra("key_search", searchParams);
		i.putExtra("key_employee_list", employeeIds);
		i.putExtra("flag", true);
		context.startActivity(i);
	}
	
	
	private void loadIfNeeded() {
		if (!hasEmployeeList) {
			requestSignRecords();
		}
	}

	private void addHeader() {
		View headerView = View.inflate(this, R.layout.include_circlework_search_header, null);

		TextView item1Tv = (TextView) headerView.findViewById(R.id.item1_tv);
		TextView item2Tv = (TextView) headerView.findViewById(R.id.item2_tv);
		TextView item3Tv = (TextView) headerView.findViewById(R.id.item3_tv);
		
		item1Tv.setText("");
		item2Tv.setText("查询类型");
		item3Tv.setText("查询时间段");
		
		listView.addHeaderView(headerView);
		
		TextView tv = (TextView) headerView.findViewById(R.id.entity_tv);
		CytanixApp.getInfoLoader().setWorkCompanyName(tv, searchParams.code, 1.0F);
		tv = (TextView) headerView.findViewById(R.id.type_tv);
		// State 0 reads as "未打卡" and any other value as "未总结".
		tv.setText(searchParams.state == 0 ? "未打卡" : "未总结");
		tv = (TextView) headerView.findViewById(R.id.time_tv);
		StringBuilder text = new StringBuilder();
		// Both bounds are epoch seconds turned into milliseconds, and the 1000L keeps the product
		// in long arithmetic.
		text.append(DateUtil.getStrDateHm(searchParams.time * 1000L)).append("-");
		text.append(DateUtil.getStrDateHm(searchParams.date * 1000L));
		tv.setText(text.toString());
		
		numView = (TextView) headerView.findViewById(R.id.num_tv);
		// The count is filled only for a passed list; for a fetched list numView stays in a field
		// so it can still be reached later.
		if (hasEmployeeList) {
			numView.setText("共" + employeeIds.size() + "人");
		} 
	}
	
	private void requestSignRecords() {
		// Cleared first so a repeated request doesn't add to the IDs of an earlier one.
		employeeIds.clear();
		CytanixMap param = new CytanixMap();
		param.put(48, searchParams.code);
		param.put(700, searchParams.time);
		param.put(701, searchParams.date);
		param.put(704, searchParams.type);
		param.put(662, searchParams.state);
		// The last parameter is always sent as 0L.
		param.put(696, 0L);
		// Request id 2 and SignQueryCallback handle the reply.
		submit(2, InsWork.WORK_LOOKUP, param, new SignQueryCallback(this));
	}

	private void showPublishDialog() {
		final ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("是否发布查询结果");
		dialog.setOkClickListener(new SignPublishClickListener(this, dialog));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			showPublishDialog();
			break;
		}
		super.onClick(v);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header, so list rows are shifted by one: position 3 opens employeeIds
		// index 2, which assumes the adapter rows follow employeeIds in order.
		if (position == 0) {// 头部，无操作
		} else {
			FriendHelper.openDetailByCode(employeeIds.get(position - 1));							
			
		}
	}
	

}
