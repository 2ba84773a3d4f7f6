/*
 * Handles the grade-count reply for StockFragment: on success it copies six per-grade values into
 * the fragment's stockCounts, writes the total line and redraws the grade list; on failure it
 * shows a toast.
 */
package com.cytanix.app.guest.detail;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StockCountCallback extends EngineCallback {
	
	final StockFragment f;
	StockCountCallback(StockFragment f) {
		this.f = f;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		if (code == 0 && data != null) {
			// Each long is narrowed to int, keeping only its low 32 bits; indices 0..5 match the
			// keys StockFragment seeded.
			f.stockCounts.put(0, (int)data.getLong(696));
			f.stockCounts.put(1, (int)data.getLong(697));
			f.stockCounts.put(2, (int)data.getLong(737));
			f.stockCounts.put(3, (int)data.getLong(738));
			f.stockCounts.put(4, (int)data.getLong(825));
			f.stockCounts.put(5, (int)data.getLong(832));
			if (f.countText != null) {
				f.countText.setText("共" + data.getLong(669)+ "个持股人");
			}
			// Redraw so StockGroupAdapter rereads stockCounts.
			if (f.adapter != null) {
				f.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.toast(" 获取持股人统计数据错误");
		}
	}
}
