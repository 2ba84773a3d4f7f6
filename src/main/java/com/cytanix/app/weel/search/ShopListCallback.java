/*
 * Handles a search reply for WeelSearchActivity. On code 0 or 65637 it merges the list under key
 * 651 into activity.results through WeelUtils.fillSparseArray. It then switches between the result
 * list and the no-result text and filters by the stored keyword. Finally it passes the results to
 * resultAdapter.setData. Any other code leaves the screen unchanged.
 */
package com.cytanix.app.weel.search;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

/**
 * 搜索结果回调
 */
class ShopListCallback extends EngineCallback {

	final WeelSearchActivity activity;
	/**
	 * Captured when the callback is made, so filtering uses the keyword of the request that
	 * produced this reply.
	 */
	final String keyword;

	ShopListCallback(WeelSearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		if (code == 0 || code == 65637) {
			if (data != null) {
				activity.results = WeelUtils.fillSparseArray(activity.results, data.getList_CytanixMap(651));
			}
			if (activity.results == null || activity.results.size() == 0) {
				activity.resultListView.setVisibility(View.GONE);
				activity.noResultTv.setVisibility(View.VISIBLE);
			} else {
				activity.resultListView.setVisibility(View.VISIBLE);
				activity.noResultTv.setVisibility(View.GONE);
				// 按关键词过滤结果
				activity.results = activity.filterByName(keyword, activity.results);
			}
			// 根据得到的结果刷新列表
			activity.resultAdapter.setData(activity.results);
		}
	}

}
