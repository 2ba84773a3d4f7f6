/*
 * Handles the reply to an award draw for EntityDetailActivity. Status 0, 1687 and 532 each tell
 * the user the outcome and pass false to toggleButtons for the award button pair, while status 0
 * builds a dialog carrying the success hint.
 */
package com.cytanix.app.stock;

import android.widget.Button;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class AwardCallback extends EngineCallback {
	final EntityDetailActivity activity;

	AwardCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		if (statusWord == 0) {
			ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
			dialog.setHint("恭喜您，已抽奖成功，中奖消息稍后在鱼信中通知！");
			activity.toggleButtons(activity.awardsAbleBtn,
					(Button) activity.findViewById(R.id.stock_entity_awards_unable_btn), false);
		} else if (statusWord == 1687) {
			activity.toast("商家未开启抽奖");
			activity.toggleButtons(activity.awardsAbleBtn,
					(Button) activity.findViewById(R.id.stock_entity_awards_unable_btn), false);
		} else if (statusWord == 532) {
			activity.toast("今天已抽过奖");
			activity.toggleButtons(activity.awardsAbleBtn,
					(Button) activity.findViewById(R.id.stock_entity_awards_unable_btn), false);
		} else {
			// Unlisted statuses leave both award buttons unchanged and put the raw status in the
			// toast.
			activity.toast("抽奖失败,statusWord：" + statusWord);
		}
	}
}
