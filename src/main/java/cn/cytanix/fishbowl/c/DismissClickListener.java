/*
 * Dismisses the reward dialog on click; unlike the feed dialog's close listener, it hides no
 * keyboard.
 */
package cn.cytanix.fishbowl.c;

import android.view.View;

/** 
 * 消失事件点击监听器
 */
class DismissClickListener implements View.OnClickListener {

	final RewardDialog dialog;

	DismissClickListener(RewardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
