/*
 * Screen listing the tables of one entity, whose code must arrive as the "entityCode" extra. It
 * fetches the list on create, and again after the manage screen returns RESULT_OK, then hands the
 * rows to TableAdapter. EmptyStateListener switches between the list and the empty view. Tapping a
 * row sends a print request; PrintCallback opens the show screen, and the token that screen
 * returns is stored on that row.
 */
package com.cytanix.app.ticket.table;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class TicketTableActivity extends CytanixActivity implements AdapterView.OnItemClickListener{

	private View emptyView;
	private ListView listView;
	/**
	 * The row last passed to printTable. onActivityResult uses it to find the row that the show
	 * screen's result belongs to.
	 */
	private int selectedPosition;

	private long entityCode;

	TableAdapter adapter;
	private final int requestCodeManage = 1;
	private final int requestCodeShow = 2;


	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv))
				.setText(R.string.ticket_menu04);
		ImageView rightImage = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightImage.setImageResource(R.drawable.ic_titlebar_setting);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setOnClickListener(this);
	}


	private void loadTables(int draw) {
		CytanixMap param = new CytanixMap();
		param.put(50, entityCode);
		param.put(739, 0L);
		// draw goes under key -30432, and both calls in this screen pass 2.
		param.put(-30432, draw);
		submit(2, InsTicket.TICKET_TABLE_RECORD, param, new TableListCallback(this));
	}



	private void openManage() {
		Intent openIntent = new Intent(this, TicketTableManageActivity.class);
		Bundle bundle = new Bundle();
		// The manage screen receives the current rows and skips its own fetch when they are
		// non-empty.
		bundle.putSerializable("content", adapter.getTables());
		openIntent.putExtras(bundle);
		openIntent.putExtra("entityCode", entityCode);
		startActivityForResult(openIntent, requestCodeManage);
	}

	private void printTable(int position) {
		selectedPosition = position;
		CytanixMap map = adapter.getMap(position);
		String name = map.getString(256);
		int draw = 0;
		// draw is 1 when the row already holds a nonzero value under key 713, and 0 otherwise. It
		// is sent under key 660, with 4 under key 739.
		if (map.getLong(713) == 0L) {
			draw = 0;
		} else {
			draw = 1;
		}

		CytanixMap param = new CytanixMap();
		param.put(256, name);
		param.put(50, entityCode);
		param.put(739, 4L);
		param.put(660, draw);
		DebugUtil.printe("flag", "" + draw);
		submit(2, InsTicket.TICKET_TABLE_SETUP, param, new PrintCallback(this, name));
	}

	public void setEmptyState(boolean isEmpty) {
		if (isEmpty) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case requestCodeManage:
				if (resultCode == RESULT_OK) {
					loadTables(2);
				}
				break;
			case requestCodeShow:
				// The returned token is stored only when the row has none yet (key 713 is 0) and
				// the token is nonzero. Otherwise the row is left unchanged. A later tap on that
				// row then sends draw 1.
				if (resultCode == RESULT_OK && data != null) {
					long drawToken = data.getIntExtra("token", 0);
					CytanixMap map = adapter.getMap(selectedPosition);
					if (map.getLong(713) != 0L || drawToken == 0L) {
					}
					else {
						map.put(713, drawToken);
					}
				}
				break;
		}
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				finish();
				break;
			case R.id.app_common_bar_right_iv:
				openManage();
				break;
			case R.id.create_btn:
				openManage();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		entityCode = getIntent().getLongExtra("entityCode", 0L);
		// Without an entity code there is nothing to query, so the screen closes before any view
		// is built.
		if (entityCode == 0L) {
			toast("初始数据错误");
			finish();
			return;
		}
		setContentView(R.layout.activity_ticket_table);
		initTitleBar();
		emptyView = findViewById(R.id.nodata_llyt);
		listView = (ListView) findViewById(R.id.table_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new TableAdapter(this, false, entityCode);
		adapter.setCountListener(new EmptyStateListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.create_btn).setOnClickListener(this);
		// First load of the list. The empty view is settled by the count listener once the reply
		// arrives.
		loadTables(2);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		printTable(position);
	}

}
