/*
 * Routes a span click in a brief's text either to a person page or to the brief's detail page.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.circle.circlerank.PersonActivity;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.clicktextview.TextClickListener;

class PersonBriefTextClickListener implements TextClickListener {

	final BriefAdapter adapter;
	private BriefInfo item;

	public PersonBriefTextClickListener(BriefAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onSpanClick(View v, int position, Object[] objs) {
		// In a MoreTextClickTextView, objs[position] must hold a Long account code, or the cast
		// throws.
		if (v instanceof MoreTextClickTextView) {
			long accountCode = (Long) objs[position];
			PersonActivity.start(adapter.activity, accountCode);
		} else {
			if (objs != null) {
				// objs[2] picks the target: 1 opens the person at objs[position] (position 0 reads
				// objs[0]), and any other value opens this brief's detail; null objs does nothing.
				int index = (Integer) objs[2];
				if (index == 1) {
					long accountCode = (Long) objs[position];
					PersonActivity.start(adapter.activity, accountCode);
				} else {
					BriefDetailActivity.start(adapter.activity, item);
				}
			}
		}
	}
}
