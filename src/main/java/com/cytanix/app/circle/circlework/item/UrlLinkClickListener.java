/*
 * Opens the captured url on click. With a non-null codes array it goes through
 * ChatMessageHelper.openMall; otherwise it loads in the in-app web activity with ChatUrlWebModel.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

class UrlLinkClickListener implements OnClickListener {

    final WorkUrlLinkLayout layout;

    final long[] codes;

    final String url;
	
	UrlLinkClickListener(WorkUrlLinkLayout layout, long[] codes, String url) {
		this.layout = layout;
		this.codes = codes;
		this.url = url;
	}
	
	@Override
	public void onClick(View v) {
		// Only whether codes is present matters; its contents are never read.
		if (codes != null) {
		    ChatMessageHelper.openMall(url);
		} else {
		    CytanixWebActivity.launchWithModel(layout.mActivity, ChatUrlWebModel.class, url, null);
		}
	}

}
