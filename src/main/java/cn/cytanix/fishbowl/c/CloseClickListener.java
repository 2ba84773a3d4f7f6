/*
 * Closes the feed dialog on a click, hiding the soft keyboard before dismissing it.
 */
package cn.cytanix.fishbowl.c;

import android.view.View;

/** 
 * 关闭按钮事件监听器
 */
class CloseClickListener implements View.OnClickListener {

	final FeedDialog dialog;

	CloseClickListener(FeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.hideKeyboard();
		dialog.dismiss();
	}
}
