/*
 * Sends the key at its position to the KeyBoardView's listener when one is set; blank keys, drawn
 * as empty cells, are never reported.
 */
package com.cytanix.app.widgets;

import android.text.TextUtils;
import android.view.View;

class KeyClickListener implements View.OnClickListener {

	final KeyBoardAdapter adapter;
	final int position;
	
	KeyClickListener(KeyBoardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.owner.listener != null) {
			Object obj = adapter.getItem(position);
			if (obj != null) {
				String key = (String) obj;
				// The delete key passes through as the literal string "del".
				if (!TextUtils.isEmpty(key)) {
					adapter.owner.listener.onKeyInput(key);
				}
			}
		}
	}
}
