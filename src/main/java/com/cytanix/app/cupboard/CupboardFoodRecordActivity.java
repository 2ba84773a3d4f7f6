/*
 * Shows food records for one content and type pair from the launching Intent, with a title bar, a
 * header row and pull-to-refresh. onCreate checks the extras before inflating anything, then
 * builds the views and sends requestRecords, whose reply goes to FoodRecordCallback. isListAtTop
 * is public so other code can test whether the list is scrolled to its top.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class CupboardFoodRecordActivity extends CytanixActivity {

	private ListView listView;
	PullToRefreshBase pullRefresh;
	
	FoodRecordAdapter adapter;
	private long code;
	private int type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		// The "content" extra is stored in code and is later sent under key 339, the key the other
		// cupboard screens use for content.
		code = intent.getLongExtra("content", 0);
		type = intent.getIntExtra("type", 0);
		// A 0 in either extra is treated as bad input. The screen shows a toast and finishes
		// before setContentView, and the return stops the view setup from running on a layout that
		// was never set.
		if (code == 0 || type == 0) {
			this.toast("初始数据错误");
			this.finish();
			return;
		}
		this.setContentView(R.layout.activity_cupboard_foodrecord);
		
		this.initTitleBar();
		this.initList();
		this.initPullRefresh();
		
		this.requestRecords();
	}
	
	private void initTitleBar() {
		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView title = (TextView) this.findViewById(R.id.app_common_bar_title_tv);
		// The title name is looked up from a value derived from type, not from code.
		CytanixApp.getInfoLoader().setName(title, CodeUtil.getRealFishCode(type), 0);
	}
	
	private void initList() {
		this.listView = (ListView) this.findViewById(R.id.record_lv);
		View view = LayoutInflater.from(this).inflate(R.layout.inflate_cupbroad_title_item, null);
		// The header is added before setAdapter, which older Android versions require for header
		// views.
		this.listView.addHeaderView(view);
		this.listView.setScrollingCacheEnabled(false);
		this.adapter = new FoodRecordAdapter(this, this);
		this.listView.setAdapter(this.adapter);
	}
	
	private void initPullRefresh() {
		this.pullRefresh = (PullToRefreshBase) this.findViewById(R.id.pull_base);
		this.pullRefresh.setPullRefreshEnabled(true);
		this.pullRefresh.setOnRefreshListener(new FoodRecordRefreshListener(this));
		this.pullRefresh.setScrollTopCheck(new FoodRecordPullChecker(this));
	}
	
	final void requestRecords() {
		CytanixMap map = new CytanixMap();
		map.put(339, this.code);
		map.put(820, this.type);
		// A fixed 0 is sent with every request.
		map.put(739, 0L);
		this.submit(2, InsCupboard.CUPBOARD_COOKIE_Record, map, new FoodRecordCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Once the list is laid out, child 0 is the header row, so "at top" means the header's top
	 * edge is at 0. With no child laid out the result is true, and it is false only before
	 * initList has run.
	 */
	public boolean isListAtTop() {
		if (this.listView == null) return false;
		boolean result = true;
		View c = this.listView.getChildAt(0);
		if (c != null) {
			int pos = this.listView.getFirstVisiblePosition();
			int top = c.getTop();
			if (pos != 0 || top != 0) {
				result = false;
			}
		}
		return result;
	}
	
}
