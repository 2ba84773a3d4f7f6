/*
 * Handles the reply to a collect request for one seal row. On code 0 with a result, it shows the
 * amount at key 2562. If a row holder was given, it then greys the row's click icon, resets its
 * type icon, shows the row income plus that amount, adds the amount to the screen total and
 * reloads the list. Codes 532 and 522, and any other code, each show their own failure toast with
 * the code.
 */
package com.cytanix.app.weel.seal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

class WeelSealCollectCallback extends EngineCallback {

	final WeelSealMainActivity activity;
	final SealViewHolder holder;

	WeelSealCollectCallback(WeelSealMainActivity activity, SealViewHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		if (what == 0 && result != null) {// 收章成功
			activity.toast("收章成功，本次收益：" + result.getLong(2562));
			// 成功后把图标变成灰色，并更新收益
			if (holder != null) {
				CytanixMap record = holder.map;
				holder.clickIv.setImageResource(R.drawable.ic_weelseal_click_gray);
				// The type icon is chosen from keys 1676 and 1287 of the row's record.
				holder.typeIv.setImageResource(WeelUtils.getSealIcon((int) record.getLong(1676), (int) record.getLong(1287)));

				// The long values add before the division to grams; for example 30000 + 5000 shows
				// as "35g".
				holder.incomeTv.setText((record.getLong(698) + result.getLong(2562)) / 1000 + "g");
				// The raw amount is added here, and addWeight does the division by 1000 for
				// display.
				activity.addWeight((int) result.getLong(2562));
				// The reload runs after the local row update, so the list is then filled again
				// from a new request.
				activity.loadData();
			}
		} else if (what == 532) {// 收益不足
			activity.toast("收益不足，无法收章", what);
		} else if (what == 522) {// 没有收益可以收取
			activity.toast("暂无收益，无法收章", what);
		} else {
			activity.toast("收章失败", what);
		}
	}

}
