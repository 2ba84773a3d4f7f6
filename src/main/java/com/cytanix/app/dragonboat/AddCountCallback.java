/*
 * Handles the server reply to an add-matches request sent by BoatListAdapter.addCount. On success
 * it finds the ongoing record with the same id in the activity's ongoingItems, raises its
 * added-today and remaining-today tallies, and redraws the list. Each known failure code gets its
 * own toast, and any other code gets a generic failure toast.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.DetailedRecord;

class AddCountCallback extends EngineCallback {
	private BoatListAdapter adapter;
	private DetailedRecord record;
	private int count;

	AddCountCallback(BoatListAdapter adapter, DetailedRecord item, int count) {
		this.adapter = adapter;
		this.record = item;
		this.count = count;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0) {
			ToastUtil.toast("增加场次成功");
			// Only the first record with a matching id is updated; if none matches, nothing
			// changes but the list is still redrawn.
			for (DetailedRecord i : adapter.activity.ongoingItems) {
				if (i.id == record.id) {
					i.losses += count;
					// getView shows draws / 8 as the matches left today, so adding 3 matches adds
					// 24 here and the shown remainder rises by 3.
					i.draws += 8 * count;
					break;
				}
			}
			adapter.notifyDataSetChanged();
		} else if (resultCode == 557) {
			ToastUtil.toast("比赛已结束");
		} else if (resultCode == 517) {
			ToastUtil.toast("场次不能为0");
		} else if (resultCode == 542) {
			ToastUtil.toast("鱼数不足");
		} else if (resultCode == 2688) {
			ToastUtil.toast("没有商家游戏管理员角色");
		} else if (resultCode == 101) {
			ToastUtil.toast("服务器加载数据失败");
		} else if (resultCode == 521) {
			ToastUtil.toast("当天发布和追加总场次不得多于500场");
		} else {
			ToastUtil.toast("增加场次失败");
		}
	}
}
