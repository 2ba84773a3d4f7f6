/*
 * Result listener for ResponseListAdapter loads. Each map becomes a TradeSummary, and status
 * values go to the count listener. onFinish copies the sorted items into the displayed list on
 * success, or shows a toast on failure.
 */
package com.cytanix.app.guest.detail;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.guest.model.TradeSummary;
import com.cytanix.app.guest.request.ResultListener;

class ResponseLoadCallback implements ResultListener {

	final ResponseListAdapter owner;
	ResponseLoadCallback(ResponseListAdapter owner) { this.owner = owner; }
	
	public TradeSummary parseResponse(CytanixMap map) {
		TradeSummary summary = new TradeSummary();
		summary.fromMap(map);
		return summary;
	}

	@Override
	public Object parseItem(CytanixMap map) {
		return parseResponse(map);
	}

	@Override
	public void setCount(int count) { }

	@Override
	public void setStatus(int status) {
		if (owner.listener != null) 
			owner.listener.onCountChanged(status);
	}

	@Override
	public void onFinish(int errorCode) {
		if (errorCode == 0) { 
			owner.responseLoader.copyTo(owner.items);
			if (owner.listener != null) 
				owner.listener.onCountChanged(owner.items.size());
			// An empty result refreshes the view too, so the rows shown before are dropped.
			owner.notifyDataSetChanged();
		} else if (errorCode == 564) {
			ToastUtil.toast("\u8be5\u684c\u5b50\u6210\u5458\u5df2\u91cd\u7f6e");
		} else {
			ToastUtil.toast("\u83b7\u53d6\u8bb0\u5f55\u5931\u8d25", errorCode);
		}
	}
	
}
