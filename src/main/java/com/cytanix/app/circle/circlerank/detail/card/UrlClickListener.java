/*
 * Handles a click on a link card: when ChatMessageHelper finds paper codes in the URL it opens the
 * mall for that URL, otherwise the URL opens in the app web activity with the chat URL web model.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.view.View;

import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

class UrlClickListener implements View.OnClickListener {
	
	final UrlCardHolder holder;
	final String url;

	UrlClickListener(UrlCardHolder holder, String url) {
		this.holder = holder;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		if (ChatMessageHelper.parsePaperCodes(url) != null) {
			ChatMessageHelper.openMall(url);
		} else {
			CytanixWebActivity.start(holder.context, ChatUrlWebModel.class, url, null);
		}
	}
	
}
