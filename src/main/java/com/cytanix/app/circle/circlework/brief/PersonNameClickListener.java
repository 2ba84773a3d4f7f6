/*
 * A tap on a brief's author name opens BriefPersonActivity with the same arguments as the avatar
 * handler, using the brief captured when the row was bound.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class PersonNameClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	PersonNameClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// 个人信息  
		BriefPersonActivity.start(adapter.activity, item.seqNo, item.accountCode, item.briefCode, item.time, 1);
	}
}
