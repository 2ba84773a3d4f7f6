/*
 * Closes the help activity it was made with when the title bar's back button is clicked.
 */
package com.cytanix.app.help;

import android.view.View;

/**
 * 返回按钮监听类
 */
class BackClickListener implements View.OnClickListener {

	final BaseHelpActivity activity;

	BackClickListener(BaseHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
