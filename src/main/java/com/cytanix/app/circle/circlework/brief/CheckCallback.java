/*
 * Handles the engine's reply to a check submission. On success it adds a local vote of kind 7 from
 * the current account to the matching brief, marks it audited and redraws. Known error codes map
 * to their own toasts.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

import java.util.ArrayList;

class CheckCallback extends EngineCallback {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	
	CheckCallback(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap returnData) {
		if (errorCode == 0) {
			ToastUtil.toast("核审通过");
			ArrayList<BriefInfo> list = adapter.getBriefs();
			// Matching is by seqNo on the adapter's current list, since setData may have replaced
			// the entries after submission; only the first match is updated.
			for (int i = 0, size = list.size() ; i < size ; i++) {
				BriefInfo newItem = list.get(i);
				if (newItem.seqNo == item.seqNo) {
					if (newItem.votes == null) newItem.votes = new SetArrayList<RankItem>();
					RankItem rank = new RankItem();
					// Without return data the new vote's times are left unset.
					if (returnData != null) {
						rank.rawTime = returnData.getLong(689);
						rank.timeMillis = rank.rawTime;
					}
					rank.content = "帮忙审核通过";
					rank.createCode = CytanixApp.getInstance().getAccountCode();
					rank.kind = 7;
					newItem.votes.add(rank);
					// With audited true, getView shows the check icon disabled with the uncheck
					// image.
					newItem.audited = true;
					adapter.notifyDataSetChanged();
					break;
				}
			}
		} else if (errorCode == 522) {
			ToastUtil.toast("核审提交失败，核审者不是此组织成员");
		} else if (errorCode == 523) {
			ToastUtil.toast("核审提交失败，找不到此记录");
		} else if (errorCode == 524) {
			ToastUtil.toast("核审提交失败，找不到此记录");
		} else if (errorCode == 527) {
			ToastUtil.toast("此简报已经审核过");
		} else {
			// Any other code shows a generic toast along with the code.
			ToastUtil.toast("核审提交失败", errorCode);
		}
	}
	
	
	
}
