/*
 * Writes the phone-contact source line into a recommended-friend row once the request from
 * RecommendPhoneAdapter.fetchPhoneSource returns. It uses the phone string from the reply when
 * there is one, and falls back to the long stored at key 4 of the letter's extraMap.
 */
package com.cytanix.app.letter.message;

import android.text.TextUtils;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.LetterViewHolder;

class PhoneMessageCallback extends EngineCallback {

	final private RecommendPhoneAdapter adapter;
	final private LetterMessage message;
	final private LetterViewHolder holder;
	
	public PhoneMessageCallback(RecommendPhoneAdapter adapter, LetterMessage message, LetterViewHolder holder) {
		super();
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		String phone = ""; 
		if (what == 0) {
			if (result != null) {
				// On success the phone is read from key 256 of the nested map at key 651.
				CytanixMap extra = result.getCytanixMap(651);
				phone = extra.getString(256);
				if (TextUtils.isEmpty(phone)) {
					// This fallback has no plus sign, unlike the two branches below. For example,
					// a stored 123 shows here as "123", but as "+123" after a failed or empty
					// reply.
					phone = "" + message.extraMap.getLong(4);
				}
				holder.summaryView.setText("来自手机通讯录 " + phone);
			} else {
				holder.summaryView.setText("来自手机通讯录 " + "+" + message.extraMap.getLong(4));
			}
		} else {
			holder.summaryView.setText("来自手机通讯录 " + "+" + message.extraMap.getLong(4));
		}
	}

}
