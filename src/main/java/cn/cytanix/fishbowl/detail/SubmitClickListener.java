/*
 * Checks the typed gram amount and, if it passes, sends a collect request whose reply goes to
 * CollectCallback. The check goes in order: empty text, text that is not an int, a value below 1,
 * then a value above max. Each failure shows a toast and sends nothing.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBowl;

class SubmitClickListener implements View.OnClickListener {
	final BowlGalleryAdapter adapter;

	final GalleryViewHolder holder;

	final long max;

	final int type;

	SubmitClickListener(BowlGalleryAdapter adapter, GalleryViewHolder holder, long max, int type) {
		this.adapter = adapter;
		this.holder = holder;
		this.max = max;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		String ss = holder.amountEdit.getText().toString();

		if (DataUtil.isEmpty(ss)) {
			ToastUtil.toast("请输入提取鱼克数或全部提取");
		} else {
			int amount;
			try {
				// Throws for text such as "12.5" or "3000000000", which is past int range, and so
				// takes the error toast.
				amount = Integer.valueOf(ss);
			} catch (NumberFormatException e) {
				ToastUtil.toast("请输入正确的提取鱼克数");
				return;
			}
			if (amount < 1) {
				ToastUtil.toast("请输入正确的提取鱼克数");
			} else if (amount > max) {
				ToastUtil.toast("不可大于鱼总数");
			} else {
				adapter.activity.hideKeyboard();

				// 收鱼请求参数
				CytanixMap map = new CytanixMap();
				map.put(704, 4L);
				map.put(48, type);
				map.put(698, amount);
				
				// The request carries three fixed keys: a constant 4, the fish type and the
				// amount.
				BaseApp.getEngineLoader().submit(1, InsBowl.INS_TAKE_BOWL, map, new CollectCallback(this));
			}
		}
	}
}
