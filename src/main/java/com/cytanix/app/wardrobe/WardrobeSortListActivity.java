/*
 * Shows a grid of six items, all with the same image value, through WardrobeSortAdapter, next to a
 * sort panel positioned by its right margin. Any grid scroll state change lets
 * SortListScrollListener push the panel aside, and tapping the panel sets the margin back to 0.
 */
package com.cytanix.app.wardrobe;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 分类列表界面
 */
public class WardrobeSortListActivity extends CytanixActivity  {

	/**
	 * Package-private so that SortListScrollListener can read and change its layout parameters.
	 */
	View sortLayout;
	private GridView listGridView;
	private WardrobeSortAdapter sortAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wardrobe_sort_list);

		initView();
	}

	private void initView() {
		listGridView = (GridView) findViewById(R.id.list_gv);
		sortLayout = findViewById(R.id.sort_llyt);
		sortLayout.setOnClickListener(this);
		findViewById(R.id.back_iv).setOnClickListener(this);

		ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
		for (int i = 0; i < 6; i++) {
			CytanixMap map = new CytanixMap();
			map.put(3, 2130839604L);
			items.add(map);
		}
		sortAdapter = new WardrobeSortAdapter(this, items);

		listGridView.setAdapter(sortAdapter);
		listGridView.setOnScrollListener(new SortListScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sort_llyt:
			// 打开分类列表
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sortLayout.getLayoutParams();
			// A zero right margin undoes the negative margin set by SortListScrollListener.
			// Calling setLayoutParams again makes the change apply, and the cast requires the
			// panel's parent to use FrameLayout parameters.
			lp.rightMargin = 0;
			sortLayout.setLayoutParams(lp);
			break;
		case R.id.back_iv:
			finish();
			break;
		}

	}
}
