/*
 * Handles clicks on the title-bar back and right icons and the reload button, telling them apart
 * by view id. Back finishes the activity, right opens the model's menu, and reload asks the model
 * to load again.
 */
package com.cytanix.app.widgets.webview;

import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class ToolbarClickListener implements View.OnClickListener {
	final CytanixWebActivity activity;

	ToolbarClickListener(CytanixWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back_iv:
			activity.finish();
			break;
		case R.id.common_title_right_iv:
			activity.model.doClickMenu();
			break;
		case R.id.web_load_error_reload_btn:
			if(activity.model != null)
				activity.model.doStartLoad(activity.webView);
			break;
		}
	}

}
