/*
 * Opens a URL share's link, which is held in shareTitle. When ChatMessageHelper finds paper codes
 * in it, the mall opens; otherwise the link loads in CytanixWebActivity with ChatUrlWebModel.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.circle.circletide.model2.UrlShare;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

class UrlShareClickListener implements View.OnClickListener {
	
	final UrlShareLayout layout;
	final UrlShare item;
	
	UrlShareClickListener(UrlShareLayout layout, UrlShare item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		

		if (ChatMessageHelper.parsePaperCodes(item.shareTitle) != null) {
			ChatMessageHelper.openMall(item.shareTitle);
		} else {
			CytanixWebActivity.start(layout.mContext, ChatUrlWebModel.class, item.shareTitle, null);
		}
	}
	
}
