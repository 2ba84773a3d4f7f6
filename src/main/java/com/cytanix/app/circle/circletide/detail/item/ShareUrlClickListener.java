/*
 * Opens the target of a shared link when its card is tapped. If parsePaperCodes finds codes in
 * shareTitle, the title goes to openMall; otherwise a web activity opens with the ChatUrlWebModel
 * model and shareTitle. ShareUrlItem.bindContent makes the same check to decide how the card is
 * filled.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.circle.circletide.model2.UrlShare;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

class ShareUrlClickListener implements View.OnClickListener {

	final ShareUrlItem outer;
	final UrlShare data;

	ShareUrlClickListener(ShareUrlItem outer, UrlShare data) {
		super();

		this.outer = outer;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		long[] params = ChatMessageHelper.parsePaperCodes(data.shareTitle);
		if (params != null) {
			ChatMessageHelper.openMall(data.shareTitle);
		} else {
			CytanixWebActivity.start(outer.context, ChatUrlWebModel.class, data.shareTitle, null);
		}
	}

}
