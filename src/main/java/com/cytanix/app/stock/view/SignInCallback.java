/*
 * Handles the daily sign-in reply. On status 0 with results it reads the stock count under key
 * 805. It then builds a dialog whose hint reports that count and whose OK handler is a
 * SignInConfirmListener, and disables the sign button. Statuses 532, 1687 and 522 toast their
 * reasons (already signed in today, merchant has not enabled sign-in, merchant not found) and also
 * disable the button. Anything else toasts the status word and leaves the button alone.
 */
package com.cytanix.app.stock.view;

import android.widget.Button;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class SignInCallback extends EngineCallback {

	final StockEntityActivity activity;

	SignInCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		// Status 0 with null results falls through to the last branch and toasts a failure with
		// statusWord 0.
		if (statuCode == 0 && results != null) {
			// The long count is narrowed to int before it goes into the hint text.
			int stockCount = (int) results.getLong(805);
			final ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
			dialog.setHint("签到成功，获得" + stockCount + "股股票！");
			dialog.setOkClickListener(new SignInConfirmListener(this, dialog));
			activity.setButtonState(activity.signButton, (Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else if (statuCode == 532) {
			activity.toast("今天已签到过");
			activity.setButtonState(activity.signButton, (Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else if (statuCode == 1687) {
			activity.toast("商家未开启签到");
			activity.setButtonState(activity.signButton, (Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else if (statuCode == 522) {
			activity.toast("找不到签到的商家");
			activity.setButtonState(activity.signButton, (Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else {
			activity.toast("签到失败，statusWord：" + statuCode);
		}
	}

}
