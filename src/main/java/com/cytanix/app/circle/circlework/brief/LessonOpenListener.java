/*
 * A click on a brief's lesson label opens LessonDetailActivity with the value 1 and the brief's
 * accountCode and seqNo.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class LessonOpenListener implements View.OnClickListener {

	final BriefAdapter adapter;
	final BriefInfo item;

	LessonOpenListener(BriefAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		LessonDetailActivity.start(adapter.activity, 1, item.accountCode, item.seqNo);
	}
}
