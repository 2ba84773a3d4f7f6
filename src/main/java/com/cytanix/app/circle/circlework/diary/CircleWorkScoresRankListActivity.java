/*
 * Shows a daily score ranking handed over by the launching screen. onCreate sets the layout, then
 * initView reads the list and an entity code from the intent and attaches a RankListAdapter built
 * with the activity. A missing or empty list shows a toast and returns before any adapter is set.
 */
package com.cytanix.app.circle.circlework.diary;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.icon.CheckInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkScoresRankListActivity extends CytanixActivity {
	
	long entityCode;
	ArrayList<CheckInfo> rankList;
	private ListView listView;
	private void initView() {
		TextView barTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);//标题
		barTitleTv.setText("\u6bcf\u65e5\u79ef\u5206\u6392\u884c");
		
		// The cast is unchecked: the extra must be an ArrayList of CheckInfo, otherwise the
		// failure shows up only when elements are read.
		rankList = (ArrayList<CheckInfo>) getIntent().getSerializableExtra("key_rank");
		// Defaults to 0 when the launcher leaves the code out.
		entityCode = getIntent().getLongExtra("key_entity_code", 0);
		if(rankList == null || rankList.size() == 0){
			toast("\u6570\u636e\u672a\u7a7a");
			return;
		}
		
		RankListAdapter adapter = new RankListAdapter(this);
		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);
		listView.setAdapter(adapter);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_summary_rank_detail);
		this.initView();
	}
	
}
