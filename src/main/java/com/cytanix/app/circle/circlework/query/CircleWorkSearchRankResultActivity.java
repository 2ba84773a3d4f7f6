/*
 * Shows an entity's ranking list for a department and month, either from a list passed in the
 * intent or fetched from the server. A passed list is ranked and reordered right away, while an
 * empty or missing list triggers a WORK_VOTE_RANK request through submit with RankSearchCallback
 * and shows a share button that leads to a publish dialog. A header row describes the query, and
 * both start overloads launch this activity for a result with request code 2.
 */
package com.cytanix.app.circle.circlework.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.CircleWorkTimeUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class CircleWorkSearchRankResultActivity extends CytanixActivity {

	ArrayList<CytanixMap> rankList;
	private ListView listView;
	
	RankAdapter adapter;
	long entityCode;
	private int departmentId;
	private String departmentName;
	private int month;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_searchlist);
		// A list supplied by the caller is ranked here before initViews builds the adapter, so the
		// rows are numbered from the start.
		rankList = (ArrayList<CytanixMap>) getIntent().getSerializableExtra("RankList");
		if (rankList == null) {
			rankList = new ArrayList<CytanixMap>();
		} else {
			sortRankList();
		}
		entityCode = getIntent().getLongExtra("key_entity_code", 0);
		departmentId = getIntent().getIntExtra("key_department", 0);
		month = getIntent().getIntExtra(CircleWorkTimeUtil.TIME_KEY, 0);
		// A month of -1 means the current month, taken from Calendar as a zero-based value.
		if (month == -1) {
			month = Calendar.getInstance().get(Calendar.MONTH);
		}
		departmentName = getIntent().getStringExtra("departmentName");
		
		initViews();
	}

	private void initViews() {
		TextView t = (TextView) findViewById(R.id.app_common_bar_title_tv);
		t.setText("积分排名");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listview);
		listView.addHeaderView(createHeaderView());
		
		adapter = new RankAdapter(this);
		listView.setAdapter(adapter);
		
		// An empty list, whether missing or passed in empty, triggers the server request and
		// enables the share button; a non-empty list gets neither.
		if (rankList.size() == 0) {// 未传入排名列表：请求并允许发布
			ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			rightIv.setVisibility(View.VISIBLE);
			rightIv.setImageResource(R.drawable.ic_titlebar_share);
			rightIv.setOnClickListener(this);
			
			requestRank(0, new RankSearchCallback(this));
		}
	}

	/**
	 * The request parameters are keyed by numeric field ids, with the query type, department,
	 * entity and zero-based month, and are sent with request id 1 to the given callback.
	 */
	final void requestRank(int type, EngineCallback callback) {
		CytanixMap param = new CytanixMap();
		param.put(739, type);
		param.put(667, departmentId);
		param.put(48, entityCode);
		param.put(656, month);
		submit(1, InsWork.WORK_VOTE_RANK, param, callback);
	}

	/**
	 * Without a list or name, so onCreate fetches the ranking and the header looks up the
	 * department name by id. The context must be a CytanixActivity for the cast below.
	 */
	public static void start(Context context, long entityCode, int departmentId, int month) {
		Intent intent = new Intent(context, CircleWorkSearchRankResultActivity.class);
		intent.putExtra("key_department", departmentId);
		intent.putExtra("key_entity_code", entityCode);
		intent.putExtra(CircleWorkTimeUtil.TIME_KEY, month);
		((CytanixActivity) context).startActivityForResult(intent, 2);
	}
	
	/**
	 * Passes a ready list and department name, which skips the fetch and the share button.
	 */
	public static void start(Context context, ArrayList<CytanixMap> list, long entityCode, int departmentId, int month, String departmentName) {
		Intent intent = new Intent(context, CircleWorkSearchRankResultActivity.class);
		intent.putExtra("RankList", list);
		intent.putExtra("departmentName", departmentName);
		intent.putExtra("key_department", departmentId);
		intent.putExtra("key_entity_code", entityCode);
		intent.putExtra(CircleWorkTimeUtil.TIME_KEY, month);
		((CytanixActivity) context).startActivityForResult(intent, 2);
	}
	
	private View createHeaderView() {
		View headerView = View.inflate(this, R.layout.include_circlework_search_header, null);

		TextView item1Tv = (TextView) headerView.findViewById(R.id.item1_tv);
		TextView item2Tv = (TextView) headerView.findViewById(R.id.item2_tv);
		TextView item3Tv = (TextView) headerView.findViewById(R.id.item3_tv);
		
		item1Tv.setText("");
		item2Tv.setText("查询部门");
		item3Tv.setText("查询时间");
		
		TextView tv = (TextView) headerView.findViewById(R.id.entity_tv);
		CytanixApp.getInfoLoader().setWorkCompanyName(tv, entityCode, 1.0F);
		tv = (TextView) headerView.findViewById(R.id.type_tv);
		// A passed name wins, then a lookup by id, and with neither the department text is left as
		// the layout has it.
		if (!TextUtils.isEmpty(departmentName)) {
			tv.setText(departmentName);
		} else if (departmentId != 0) {
			CytanixApp.getInfoLoader().setDepartmentName(tv, entityCode, departmentId);
		}
		int year, monthTime;
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		monthTime = c.get(Calendar.MONTH);
		// A month later than the current one is taken as last year's: with the current index 1 and
		// month 10, the header shows the previous year and "11月".
		if (month > monthTime) {
			year = year - 1;
		}
		tv = (TextView) headerView.findViewById(R.id.time_tv);
		tv.setText(year + "年" + (month + 1) + "月");
		
		tv = (TextView) headerView.findViewById(R.id.num_tv);
		tv.setText("查询结果");
		return headerView;
	}

	/**
	 * Rank numbers are written under key 777 after the first sort and before SelfFirstComparator
	 * reorders the list, so an entry that moves keeps the rank it earned, e.g. a third-place entry
	 * moved to the top still shows 3.
	 */
	final void sortRankList() {
		Collections.sort(rankList, new RankComparator(this));
		for (int i = 0; i < rankList.size(); i++) {
			rankList.get(i).put(777, i + 1);
		}
		Collections.sort(rankList, new SelfFirstComparator(this));
	}

	private void showPublishDialog() {
		// The dialog gets a hint and an OK listener here; the listener is handed both the activity
		// and the dialog.
		final ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("是否发布查询结果");
		dialog.setOkClickListener(new PublishClickListener(this, dialog));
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
		// super.onClick runs for every id, including after finish() or the dialog.
		super.onClick(v);
	}	
}
