/*
 * Click handler for a row's delete area: sends a request for that row's record through
 * CycleRequest and hands the reply to a DeleteCallback bound to the same adapter.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankRecord;

class DeleteClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final RankRecord message;

	DeleteClickListener(MessageAdapter adapter, RankRecord message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// Passing this listener lets the callback reach both the adapter's list and the clicked
		// record when the reply arrives.
		new CycleRequest().queryRankDetail(0, adapter.msgType, message.sendId, message.mainCode,
				message.createCode, new DeleteCallback(this));
	}

}
