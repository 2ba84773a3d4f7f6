/*
 * Two-tab seal display. initView builds two PinnedListViews with pinned headers, both fed from the
 * same records list through SealShowAdapter with mode 0 or 1. It also sets up a two-page pager
 * whose pages come from SealShowPagerCallback. Tapping a tab calls selectTab to colour the labels
 * and show that tab's underline, then moves the pager to the matching page. onDestroy calls the
 * pager adapter's ondestory before the base class runs.
 */
package com.cytanix.app.weel.seal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerViewAdapter;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.listview.ListAdapterCallback;
import com.cytanix.app.widgets.listview.PinnedListView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 鱼章展示 
 *
 */
public class WeelSealShowActivity extends CytanixActivity {
	
	TextView meTv, otherTv;
	View meLine, otherLine;
	APagingViewPager pager;
	ViewpagerViewAdapter pagerAdapter;
	
	PinnedListView meList, otherList;
	
	/**
	 * Shared by both list adapters, and filled locally in initView with twenty entries.
	 */
	ArrayList<CytanixMap> records = new ArrayList<CytanixMap>();
	
	private void initView() {
		findViewById(R.id.weel_seal_me_rlyt).setOnClickListener(this);
		findViewById(R.id.weel_seal_other_rlyt).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.weelseal_myseal);

		meTv = (TextView) findViewById(R.id.weel_seal_me_tv);
		otherTv = (TextView) findViewById(R.id.weel_seal_other_tv);
		meLine = findViewById(R.id.weel_seal_me_v);
		otherLine = findViewById(R.id.weel_seal_other_v);

		// Each list inflates its own copy of the layout, so the two tabs get separate list
		// instances.
		meList = (PinnedListView) getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv, null).findViewById(R.id.inflater_invite_contacts_lv);
		otherList = (PinnedListView) getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv, null).findViewById(R.id.inflater_invite_contacts_lv);

		// meListener and otherListener are field initialisers, so they are set when the object is
		// built, before onCreate runs initView.
		meList.setPinnedHeader(getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv_title, meList, false), meListener);
		otherList.setPinnedHeader(getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv_title, otherList, false), otherListener);
		
		// 测试数据
		for (int i = 0; i < 10; i++) {
			CytanixMap record = new CytanixMap();
			record.put(131, "星期一");
			// Only the tenth entry of each day gets key 643 set to 1.
			if (i == 9) {
				record.put(643, 1l);
			}
			records.add(record);
		}
		for (int i = 0; i < 10; i++) {
			CytanixMap record = new CytanixMap();
			// The second ten entries carry the Tuesday name at key 131, so the list holds two day
			// groups of ten.
			record.put(131, "星期二");
			if (i == 9) {
				record.put(643, 1l);
			}
			records.add(record);
		}
		
		meList.setAdapter(new SealShowAdapter(this, records, 0));
		otherList.setAdapter(new SealShowAdapter(this, records, 1));
		
		pager = (APagingViewPager) findViewById(R.id.weel_seal_show_vp);
		pager.setPagingEnable(true);

		// The pager adapter is given two pages, one for each tab.
		pagerAdapter = new ViewpagerViewAdapter(2, new SealShowPagerCallback(this));

		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new SealShowPageChangeListener(this));
	}
	
	private ListAdapterCallback meListener = new SealShowListHelper(this);
	private ListAdapterCallback otherListener = new SealShowOtherListHelper(this);

	/**
	 * Index 0 highlights the me tab and index 1 the other tab; any other index changes nothing.
	 */
	final void selectTab(int index) {
		switch (index) {
		case 0:
			meTv.setTextColor(getResources().getColor(R.color.invite_contacts_title_press));
			otherTv.setTextColor(getResources().getColor(R.color.invite_contacts_title_nor));

			meLine.setVisibility(View.VISIBLE);
			otherLine.setVisibility(View.GONE);
			break;
		case 1:
			meTv.setTextColor(getResources().getColor(R.color.invite_contacts_title_nor));
			otherTv.setTextColor(getResources().getColor(R.color.invite_contacts_title_press));

			meLine.setVisibility(View.GONE);
			otherLine.setVisibility(View.VISIBLE);
			break;
		}
	}

	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.weel_seal_me_rlyt:
			selectTab(0);
			pager.setCurrentItem(0);
			break;
		case R.id.weel_seal_other_rlyt:
			selectTab(1);
			pager.setCurrentItem(1);
			break;
		
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_weel_seal_show);
		
		initView();
	}
	
	@Override
	protected void onDestroy() {
		// pagerAdapter is set only in initView, so this check covers a destroy that happens before
		// initView has run.
		if (pagerAdapter != null) {
			pagerAdapter.ondestory();
		}
		super.onDestroy();
	}
}
