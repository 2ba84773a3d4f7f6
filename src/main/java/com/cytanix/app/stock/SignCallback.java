/*
 * Handles the sign-in reply. Status 0 with a map builds a dialog with the points earned, whose OK
 * button re-queries the entity. Statuses 532, 1687 and 522 toast a reason and pass false to
 * toggleButtons for the sign pair; other statuses only toast.
 */
package com.cytanix.app.stock;

import android.widget.Button;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class SignCallback extends EngineCallback {
	final EntityDetailActivity activity;

	SignCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		// Status 0 with a null map falls through to the generic toast, which then shows statusWord
		// 0.
		if (statusWord == 0 && infoMap != null) {
			// Narrowed to int for the message; for example, 5 gives 签到成功，获得5股股票！.
			int point = (int) infoMap.getLong(805);
			ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
			dialog.setHint("签到成功，获得" + point + "股股票！");
			dialog.setOkClickListener(new SignDialogClickListener(this, dialog));
			activity.toggleButtons(activity.signAbleBtn,
					(Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else if (statusWord == 532) {
			activity.toast("今天已签到过");
			activity.toggleButtons(activity.signAbleBtn,
					(Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else if (statusWord == 1687) {
			activity.toast("商家未开启签到");
			activity.toggleButtons(activity.signAbleBtn,
					(Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else if (statusWord == 522) {
			activity.toast("找不到签到的商家");
			activity.toggleButtons(activity.signAbleBtn,
					(Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), false);
		} else {
			activity.toast("签到失败，statusWord：" + statusWord);
		}
	}
}
