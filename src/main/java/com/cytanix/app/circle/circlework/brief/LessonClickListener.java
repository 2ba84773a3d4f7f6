/*
 * A tap on a brief's remark label opens LessonDetailActivity with 1, the account code and the
 * seqNo. getView attaches it only when approveCount is 1.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class LessonClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	
	LessonClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		LessonDetailActivity.start(adapter.activity, 1, item.accountCode, item.seqNo);
	}
}
