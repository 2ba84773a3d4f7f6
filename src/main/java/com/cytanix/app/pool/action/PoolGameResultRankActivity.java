/*
 * Shows six result rankings as swipeable list pages under a tab bar. start() passes a list of
 * lists as a Serializable extra, and onCreate restores it. initViews turns list i into the page
 * for title i, dropping entries whose key 48 is 0. Tapping a tab moves the pager to that page, and
 * RankPageChangeListener is registered for page swipes.
 */
package com.cytanix.app.pool.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.ACommonNaviHsv;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerViewAdapter;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;
import java.util.ArrayList;

public class PoolGameResultRankActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	ACommonNaviHsv rankNavi;
	
	/**
	 * One ListView per title, in title order, built in initViews.
	 */
	ArrayList<View> pageViews;
	private ArrayList<ArrayList<CytanixMap>> rankData;
	private ViewPager rankViewPager;
	private ViewpagerViewAdapter pagerAdapter;
	
	private void initViews() {
		rankNavi = (ACommonNaviHsv) this.findViewById(R.id.rank_hsv);
		rankViewPager = (ViewPager) this.findViewById(R.id.rank_vp);
		
		SparseArray<String> titles = new SparseArray<String>();
		titles.put(0, "钓鱼排名");
		titles.put(1, "大鱼排名");
		titles.put(2, "伤心排名");
		titles.put(3, "倒霉排名");
		titles.put(4, "酱油排名");
		titles.put(5, "放生排名");
		rankNavi.build(titles, 4, 0, R.layout.inflate_commmon_title_item, R.id.inflate_common_title_tv, R.layout.inflate_commmon_title_moving, R.color.invite_contacts_title_nor, R.color.invite_contacts_title_press);
		rankNavi.setOnItemClickListener(this);
		rankNavi.show();
		
		pageViews = new ArrayList<View>();
		// rankData must hold at least as many lists as there are titles (six); a shorter list
		// throws IndexOutOfBoundsException at rankData.get(i).
		for (int i = 0; i < titles.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.inflater_common_lv, null);
			ListView lv = (ListView) view.findViewById(R.id.inflater_common_lv);
			lv.setScrollingCacheEnabled(false);
			ArrayList<CytanixMap> amList = new ArrayList<CytanixMap>();
			ArrayList<CytanixMap> data = rankData.get(i);
			for (CytanixMap a : data) {
				// Example: a list with key-48 values 3, 0 and 7 yields a page of two rows.
				if (a.getLong(48) != 0) {
					amList.add(a);
				}
			}
			RankListAdapter rankAdapter = new RankListAdapter(this, amList);
			lv.setAdapter(rankAdapter);
			// The ListView itself, not its inflated parent, is stored as the page view.
			pageViews.add(lv);
		}
		
		pagerAdapter = new ViewpagerViewAdapter(titles.size(), new RankPageViewCallback(this));
		rankViewPager.setAdapter(pagerAdapter);
		rankViewPager.setOnPageChangeListener(new RankPageChangeListener(this));
	}
	
	public static void start(Context ctx, ArrayList<ArrayList<CytanixMap>> data) {
		Intent rankIntent = new Intent(ctx, PoolGameResultRankActivity.class);
		// The list goes through the Serializable overload of putExtra, so every CytanixMap inside
		// must be serializable.
		rankIntent.putExtra("data", data);
		ctx.startActivity(rankIntent);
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
		this.setContentView(R.layout.activity_pool_game_result_rank);
		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) this.findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText("钓鱼排行");
		
		Serializable serializableExtra = getIntent().getSerializableExtra("data");
		// Without data the screen closes before initViews, which would otherwise dereference a
		// null rankData.
		if (serializableExtra != null) {
			rankData = (ArrayList<ArrayList<CytanixMap>>) serializableExtra;
		} else {
			toast("没有活动数据");
			finish();
			return;
		}
		
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// pagerAdapter is still null when onCreate closed early for missing data.
		if (pagerAdapter != null) {
			pagerAdapter.ondestory();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tab position maps directly to page index, since both follow the title order.
		rankViewPager.setCurrentItem(position);
	}
}
