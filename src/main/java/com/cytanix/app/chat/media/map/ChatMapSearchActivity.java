/*
 * Lets the user search POIs by keyword within the city passed as the "city" extra, ten results per
 * page. Each search builds a new Query and PoiSearch and runs asynchronously; onPoiSearched
 * ignores any response whose query is not the latest one. Page 0 replaces the list and later pages
 * append to it. An empty first page shows a full-height header instead of rows. Searches start
 * from the search/cancel button here or from the editor-action, pull-up and item-click helper
 * classes, which are given this activity.
 */
package com.cytanix.app.chat.media.map;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

/**
 * 地图搜索
 * 
 */
public class ChatMapSearchActivity extends CytanixActivity implements TextWatcher, OnPoiSearchListener {

	private EditText keywordInput;
	private ImageView text_clear;
	private TextView textView_cancel;
	private ListView resultList;
	PoiListAdapter adapter;
	private View headerView;
	PullToRefreshBase refreshView;
	/**
	 * Page of the latest request: 0 replaces the list and anything above 0 appends; the search
	 * button resets it to 0.
	 */
	int pageNum;

	private PoiResult result;
	private Query query;
	private PoiSearch search;
	private String city;

	/**
	 * 初始化view
	 */
	private void initViews() {
		headerView = LinearLayout.inflate(ChatMapSearchActivity.this, R.layout.listitem_gmap_search_headview, null);
		// The no-results header is as tall as the screen minus 72dp.
		int screenHeight = (int) (DeviceUtil.getScreenHeight() - DeviceUtil.dip2px(72));
		@SuppressWarnings("deprecation")
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, screenHeight);
		headerView.setLayoutParams(param);
		refreshView = (PullToRefreshBase) findViewById(R.id.pull_base);
		textView_cancel = (TextView) findViewById(R.id.chat_map_cancel_tv);
		textView_cancel.setOnClickListener(this);
		keywordInput = (EditText) findViewById(R.id.chat_map_search_et);
		resultList = (ListView) findViewById(R.id.chat_search_address_lv);
		resultList.setScrollingCacheEnabled(false);
		text_clear = (ImageView) findViewById(R.id.chat_map_clear_iv);
		text_clear.setOnClickListener(this);
		adapter = new PoiListAdapter(ChatMapSearchActivity.this);
		adapter.setCheckFirst(false);
		resultList.setAdapter(adapter);
		keywordInput.addTextChangedListener(this);

		refreshView.setOnRefreshListener(new SearchRefreshListener(this));
		refreshView.setPullLoadEnabled(true);
		refreshView.setPullRefreshEnabled(false);
		keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		resultList.setOnItemClickListener(new SearchItemClickListener(this));

	}

	final void searchPage(int pageNo) {
		resultList.setVisibility(View.VISIBLE);
		// Each call replaces query, and onPoiSearched drops responses for any earlier one.
		query = new Query(keywordInput.getText().toString(), "", city);
		query.setPageSize(10);
		query.setPageNum(pageNo);
		search = new PoiSearch(this, query);
		search.setOnPoiSearchListener(this);
		search.searchPOIAsyn();
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String newText = editable.toString();
		// The button label toggles between cancel for empty input and search otherwise; onClick
		// decides what to do by comparing this label.
		if (newText.length() == 0) {
			textView_cancel.setText(getResources().getString(R.string.chat_cancel));
		} else {
			textView_cancel.setText(getResources().getString(R.string.chat_search));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.chat_map_clear_iv:
			keywordInput.setText("");
			// Removes the no-results header too, so a cleared box shows neither rows nor header.
			resultList.removeHeaderView(headerView);
			adapter.setItems((List<PoiItem>) null);
			break;
		case R.id.chat_map_cancel_tv:
			if (textView_cancel.getText().toString().equals(getResources().getString(R.string.chat_cancel))) {
				finish();
			} else {
				// Shows the loading indicator, which onPoiSearched ends, before fetching page 0.
				refreshView.doPullRefreshing(false, 0);
				pageNum = 0;
				searchPage(pageNum);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_map_search);
		city = getIntent().getStringExtra("city");
		initViews();
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int rCode) {
		// The keyboard is hidden and both indicators end whatever the outcome.
		showHiddenSoftInput(false);
		refreshView.onPullDownRefreshComplete();
		refreshView.onPullUpRefreshComplete();
		// A non-zero code leaves the list and header as they were.
		if (rCode == 0) {
			if (poiResult != null && poiResult.getQuery() != null) {
				// Drops responses for a query that a later search has replaced.
				if (poiResult.getQuery().equals(query)) {
					result = poiResult;
					List<PoiItem> poiItems = result.getPois();
					if (poiItems != null && poiItems.size() > 0) {
						resultList.removeHeaderView(headerView);
						// Later pages are appended; an empty later page changes nothing.
						if (pageNum > 0) {
							adapter.appendItems(poiItems);
						} else {
							adapter.setItems(poiItems);
						}
					} else if (pageNum == 0) {
						// The header is removed before it is added, so repeated empty first pages
						// show it only once.
						resultList.removeHeaderView(headerView);
						resultList.addHeaderView(headerView);
						adapter.setItems((List<PoiItem>) null);
					}
				}
			} else if (pageNum == 0) {
				resultList.removeHeaderView(headerView);
				resultList.addHeaderView(headerView);
				adapter.setItems((List<PoiItem>) null);
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
