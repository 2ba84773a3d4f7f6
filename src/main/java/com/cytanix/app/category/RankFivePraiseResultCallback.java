/*
 * Applies a praise reply. On businessID 0 it adds one to the row map's count under key -32765,
 * e.g. 4 becomes 5, then marks the user praised. markPraised then redraws the list with the new
 * count and the red heart. Any other code shows a failure toast with that code.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RankFivePraiseResultCallback extends EngineCallback {

	final RankFiveDetailPraiseClickListener clickListener;
	final CytanixMap map;
	final long userId;
	
	RankFivePraiseResultCallback(RankFiveDetailPraiseClickListener clickListener, CytanixMap map, long userId) {
		this.clickListener = clickListener;
		this.map = map;
		this.userId = userId;
	}
	
	@Override
	public void callbackProcess(int businessID, CytanixMap m) {
		
		if(businessID == 0) {
			long praiseNum = map.getLong(-32765);
			map.put(-32765, praiseNum + 1);
			clickListener.adapter.markPraised(userId);
		} else {
			ToastUtil.toast("点赞失败", businessID);
		}
	}
}
