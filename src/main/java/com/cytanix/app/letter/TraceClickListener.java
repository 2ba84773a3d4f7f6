/*
 * Handles taps on a trace marker: when the view's tag is a LetterMessage, it asks the adapter to
 * load group info for that letter's target code.
 */
package com.cytanix.app.letter;

import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;

/**
 * 跟踪点击事件
 */
class TraceClickListener implements View.OnClickListener {

	final LetterAdapter adapter;
	
	TraceClickListener(LetterAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object object = v.getTag();
		if (object instanceof LetterMessage) {
			LetterMessage item = (LetterMessage) object;
			adapter.loadGroupInfo(item.targetCode);
		}
	}
	
}
