/*
 * Reacts to the lottery draw reply. Statuses 0, 1687 and 532 each disable the awards button
 * through setButtonState. The last two also toast why: the merchant has not enabled the lottery,
 * or the draw was already made today. Any other status only toasts the status word and leaves the
 * button as it was.
 */
package com.cytanix.app.stock.view;

import android.widget.Button;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class LotteryCallback extends EngineCallback {
	
	final StockEntityActivity activity;

	LotteryCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		switch(statuCode) {
		case 0:
			final ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
			dialog.setHint("恭喜您，已抽奖成功，中奖消息稍后在鱼信中通知！");
			// setButtonState receives the enabled button, its disabled counterpart found by id,
			// and false; the same three arguments are used in the 1687 and 532 branches.
			activity.setButtonState(activity.awardsButton, (Button) activity.findViewById(R.id.stock_entity_awards_unable_btn), false);
			break;
			
		case 1687:
			activity.toast("商家未开启抽奖");
			activity.setButtonState(activity.awardsButton, (Button) activity.findViewById(R.id.stock_entity_awards_unable_btn), false);
			break;
			
		case 532:
			activity.toast("今天已抽过奖");
			activity.setButtonState(activity.awardsButton, (Button) activity.findViewById(R.id.stock_entity_awards_unable_btn), false);
			break;
			
		default:
			activity.toast("抽奖失败,statusWord：" + statuCode);
		}
	}

}
