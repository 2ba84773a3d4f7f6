/*
 * Applies the rank query reply to the result screen; a success whose reply is null leaves rankList
 * as it was.
 */
package com.cytanix.app.circle.circlework.query;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RankSearchCallback extends EngineCallback {
	
	final CircleWorkSearchRankResultActivity activity;
	
	RankSearchCallback(CircleWorkSearchRankResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		switch (errorCode) {
		case 0:
			if (param != null) {
				// The reply's list always replaces rankList; only a non-empty one is sorted and
				// shown.
				activity.rankList = param.getList_CytanixMap(651);
				if (activity.rankList != null && activity.rankList.size() != 0) {
					activity.sortRankList();
					activity.adapter.notifyDataSetChanged();
				}
			} 
			break;
			
		// Error 517 gets its own message about the organisation having too many employees, and
		// every other non-zero code gets a generic message.
		case 517:
			ToastUtil.toast("查询失败，组织员工过多！");
			break;
		default:
			ToastUtil.toast("查询失败!");
		}
	}
}
