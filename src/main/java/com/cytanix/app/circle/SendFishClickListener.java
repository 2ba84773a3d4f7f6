/*
 * On click, fills the post parameters with a text and an image, nests them in submitMap, submits a
 * rank post and, if asked, finishes the current activity. The maps are kept by reference from the
 * constructor, so each click overwrites the same keys in them.
 */
package com.cytanix.app.circle;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.UrlSendDialog;

class SendFishClickListener implements View.OnClickListener {

	final CytanixMap params;
	final String message;
	final UrlSendDialog source;
	final String fallbackName;
	final byte[] fallbackBytes;
	final CytanixMap submitMap;
	final boolean closeAfterSend;
	final CircleRankOperation host;
	
	SendFishClickListener(CircleRankOperation host, String message, CytanixMap params,
			UrlSendDialog source, String fallbackName, byte[] fallbackBytes, CytanixMap submitMap, boolean closeAfterSend) {
		this.host = host;
		this.message = message;
		this.params = params;
		this.source = source;
		this.fallbackName = fallbackName;
		this.fallbackBytes = fallbackBytes;
		this.submitMap = submitMap;
		this.closeAfterSend = closeAfterSend;
	}
	
	@Override
	public void onClick(View v) {
		// The text is chosen in order: the given message, else the source dialog's title, else
		// fallbackName. For example, an empty message with the title "Photo" stores "Photo".
		if (!TextUtils.isEmpty(message)) {
			params.put(696, message);
		} else {
			String name = source.getTitleText();
			if (TextUtils.isEmpty(name)) {
				params.put(696, fallbackName);
			} else {
				params.put(696, name);
			}
		}
		
		// Non-null fallbackBytes take precedence over the dialog's image bytes.
		if (fallbackBytes != null) {
			params.put(264, fallbackBytes);
		} else {
			params.put(264, source.getImageBytes());
		}
		
		submitMap.put(-30456, params);
		
		CytanixApp.getEngineLoader().submit(3, InsRank.RANK_POST_MSG, submitMap,
				new SendResultCallback(this));
		
		// The activity is finished only after the submit call; the reply goes to
		// SendResultCallback, which only logs it.
		if (closeAfterSend) {
			BaseActivity activity = CytanixApp.getInstance().getCurrentActivity();
			if (activity != null) {
				activity.finish();
			}
		}
	}
}
