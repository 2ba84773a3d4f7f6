/*
 * Handles the history reply for HistoryAdapter. On success with a non-null map, it replaces items
 * with one FishTransfer per entry and notifies the adapter. Codes 556 and 522 show toasts, and
 * other codes leave the list as it was.
 */
package cn.cytanix.fishbowl.detail;

import cn.cytanix.fishbowl.model.FishTransfer;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class HistoryCallback extends EngineCallback {
	final HistoryAdapter adapter;

	HistoryCallback(HistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			if (param != null) {
				adapter.items.clear();
				ArrayList<CytanixMap> data = param.getList_CytanixMap(651);
				for (int i = 0; i < data.size(); i++) {
					CytanixMap item = data.get(i);
					FishTransfer transfer = new FishTransfer();
					transfer.giftAmount = item.getLong(290);
					// DateUtil.getChatDate turns field 656 into display text before it is stored,
					// so the adapter only ever shows the formatted string.
					transfer.message = DateUtil.getChatDate(item.getLong(656));
					// Integer division by 1000 truncates, e.g. 4500 becomes 4.
					transfer.senderCode = item.getLong(2573) / 1000;
					adapter.items.add(transfer);
				}
				adapter.notifyDataSetChanged();
			}
		} else if (result == 556) {
			ToastUtil.toast("认证失败");
		} else if (result == 522) {
			ToastUtil.toast("没有权限");
		}
	}
}
