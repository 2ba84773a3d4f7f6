/*
 * Builds a screen of six horizontal LinearListViews. Each row is fed a fixed list of CytanixMap
 * items by its own WardrobeAdapter, and all rows share one item width computed from the screen.
 * Every item holds a long under key 3, which WardrobeAdapter casts to int and shows as an image
 * resource. Tapping any item in any row opens WardrobeSortListActivity, and the back view finishes
 * the activity.
 */
package com.cytanix.app.wardrobe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.linearlistView.LinearListView;
import com.cytanix.app.widgets.linearlistView.OnItemClickListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 衣柜
 */
public class WardrobeActivity extends CytanixActivity implements OnItemClickListener {

	/** 每一项所占的宽度 */
	private int itemWidth;
	/**
	 * Row views are looked up in initView. Each one gets its own adapter and has this activity as
	 * its item click listener.
	 */
	private LinearListView showListView1;
	private LinearListView showListView2;
	private LinearListView showListView3;
	private LinearListView showListView4;
	private LinearListView showListView5;
	private LinearListView showListView6;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wardrobe);

		// initView must run after setContentView, because its findViewById calls need the inflated
		// layout.
		initView();
	}

	private void initView() {
		findViewById(R.id.back_iv).setOnClickListener(this);
		// The intrinsic width of this drawable serves as the padding on each side of a row.
		int listItempadding = getResources().getDrawable(R.drawable.ic_wardrobe_left).getIntrinsicWidth();
		// Four items fit across the space left after padding on both sides. A 1080 px screen with
		// a 60 px drawable gives (1080 - 120) / 4 = 240 px per item, and integer division drops
		// any remainder.
		itemWidth = (DeviceUtil.getScreenWidth() - listItempadding * 2) / 4;
		
		showListView1 = (LinearListView) findViewById(R.id.show_lv_1);
		showListView2 = (LinearListView) findViewById(R.id.show_lv_2);
		showListView3 = (LinearListView) findViewById(R.id.show_lv_3);
		showListView4 = (LinearListView) findViewById(R.id.show_lv_4);
		showListView5 = (LinearListView) findViewById(R.id.show_lv_5);
		showListView6 = (LinearListView) findViewById(R.id.show_lv_6);

		// Each list is a new ArrayList of separate CytanixMap objects, even where two maps hold
		// the same value, as a1 and a4 do.
		ArrayList<CytanixMap> items1 = new ArrayList<CytanixMap>();
		CytanixMap a1 = new CytanixMap();
		a1.put(3, 2130839787L);
		CytanixMap a2 = new CytanixMap();
		a2.put(3, 2130839792L);
		CytanixMap a3 = new CytanixMap();
		a3.put(3, 2130839796L);
		CytanixMap a4 = new CytanixMap();
		a4.put(3, 2130839787L);
		CytanixMap a5 = new CytanixMap();
		a5.put(3, 2130839792L);
		CytanixMap a6 = new CytanixMap();
		a6.put(3, 2130839796L);
		items1.add(a1);
		items1.add(a2);
		items1.add(a3);
		items1.add(a4);
		items1.add(a5);
		items1.add(a6);

		ArrayList<CytanixMap> items2 = new ArrayList<CytanixMap>();
		CytanixMap a21 = new CytanixMap();
		a21.put(3, 2130839797L);
		CytanixMap a22 = new CytanixMap();
		a22.put(3, 2130839798L);
		items2.add(a21);
		items2.add(a22);

		ArrayList<CytanixMap> items3 = new ArrayList<CytanixMap>();
		CytanixMap a31 = new CytanixMap();
		a31.put(3, 2130839799L);
		CytanixMap a32 = new CytanixMap();
		a32.put(3, 2130839788L);
		items3.add(a31);
		items3.add(a32);

		ArrayList<CytanixMap> items4 = new ArrayList<CytanixMap>();
		CytanixMap a41 = new CytanixMap();
		a41.put(3, 2130839789L);
		CytanixMap a42 = new CytanixMap();
		a42.put(3, 2130839790L);
		items4.add(a41);
		items4.add(a42);

		ArrayList<CytanixMap> items5 = new ArrayList<CytanixMap>();
		CytanixMap a51 = new CytanixMap();
		a51.put(3, 2130839791L);
		items5.add(a51);

		ArrayList<CytanixMap> items6 = new ArrayList<CytanixMap>();
		CytanixMap a61 = new CytanixMap();
		a61.put(3, 2130839793L);
		CytanixMap a62 = new CytanixMap();
		a62.put(3, 2130839794L);
		CytanixMap a63 = new CytanixMap();
		a63.put(3, 2130839795L);
		items6.add(a61);
		items6.add(a62);
		items6.add(a63);

		// All six adapters get the same itemWidth, so every row uses the same cell width.
		showListView1.setAdapter(new WardrobeAdapter(this, itemWidth, items1));
		showListView2.setAdapter(new WardrobeAdapter(this, itemWidth, items2));
		showListView3.setAdapter(new WardrobeAdapter(this, itemWidth, items3));
		showListView4.setAdapter(new WardrobeAdapter(this, itemWidth, items4));
		showListView5.setAdapter(new WardrobeAdapter(this, itemWidth, items5));
		showListView6.setAdapter(new WardrobeAdapter(this, itemWidth, items6));

		showListView1.setOnItemClickListener(this);
		showListView2.setOnItemClickListener(this);
		showListView3.setOnItemClickListener(this);
		showListView4.setOnItemClickListener(this);
		showListView5.setOnItemClickListener(this);
		showListView6.setOnItemClickListener(this);

	}

	/** listView监听 */
	@Override
	public void onItemClick(LinearListView lv, View v, int i, long l) {
		// The row, view, position and id are ignored, so every item in every row opens the same
		// sort list screen.
		Intent intent = new Intent(this, WardrobeSortListActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Only the back view is handled here; any other id passes through with no action.
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		}

	}

}
