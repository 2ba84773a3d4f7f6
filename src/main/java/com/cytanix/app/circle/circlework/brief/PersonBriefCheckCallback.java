/*
 * Handles the server reply to an audit request for one brief. Status 0 finds that brief in the
 * adapter and updates it, known failure codes show a specific toast, and any other code shows a
 * generic toast with the code.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

import java.util.ArrayList;

/**
 * On success, adds an approval row locally and marks the brief audited, so the icon disables
 * without a reload.
 */
class PersonBriefCheckCallback extends EngineCallback {

	final BriefAdapter adapter;
	final BriefInfo item;

	PersonBriefCheckCallback(BriefAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap map) {
		// Only status 0 touches adapter data; every failure leaves the brief unchanged.
		if (statusCode == 0) {
			ToastUtil.toast("核审通过");

			ArrayList<BriefInfo> briefs = adapter.getItems();
			int size = briefs.size();
			for (int i = 0; i < size; i++) {
				BriefInfo brief = briefs.get(i);
				// Matches the same brief instance; only that brief is updated.
				if (brief == item) {
					// votes is created on first use, so a brief with no earlier votes can still
					// take the new row.
					if (brief.votes == null) {
						brief.votes = new SetArrayList<RankItem>();
					}

					RankItem rankItem = new RankItem();
					rankItem.content = "帮忙审核通过";
					if (map != null) {
						// Both times take the server value. They stay unset when there is no map.
						rankItem.timeMillis = rankItem.rawTime = map.getLong(689);
					}
					// The new row is credited to the current account, with kind 7.
					rankItem.createCode = CytanixApp.getInstance().getAccountCode();
					rankItem.kind = 7;
					brief.votes.add(rankItem);
					brief.audited = true;
					adapter.notifyDataSetChanged();
					break;
				}
			}
		} else if (statusCode == 522) {
			ToastUtil.toast("核审提交失败，核审者不是此组织成员");
		} else if (statusCode == 523) {
			ToastUtil.toast("核审提交失败，找不到此记录");
		} else if (statusCode == 524) {
			ToastUtil.toast("核审提交失败，找不到此记录");
		} else if (statusCode == 527) {
			ToastUtil.toast("此简报已经复核过");
		} else {
			ToastUtil.toast("核审提交失败", statusCode);
		}
	}
}
