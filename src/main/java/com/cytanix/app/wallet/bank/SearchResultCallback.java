/*
 * Handles a branch search reply: success with data replaces the result list's adapter with the
 * branches under key 5189 and reveals the record label, while an empty or failed reply shows a
 * toast.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class SearchResultCallback extends EngineCallback {
	final SearchTask task;
	SearchResultCallback(SearchTask task) {
		this.task = task;
	}
	@Override
	public void callbackProcess(int eCode, CytanixMap data) {
		if (eCode == 0) {
			if (data != null) {
				task.watcher.activity.findViewById(R.id.search_recod_tv).setVisibility(View.VISIBLE);
				task.watcher.activity.resultList.setAdapter(new BranchAdapter(task.watcher.activity, data.getList_CytanixMap(5189)));
			} else {
				task.watcher.activity.toast("没有更多数据了");
			}
		} else if (eCode == 3072) {
			task.watcher.activity.toast("支付系统无法访问，查询失败");
		} else {
			task.watcher.activity.toast("搜索失败");
		}
	}
}
