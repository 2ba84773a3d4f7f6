/*
 * Handles taps on spans in a brief's rendered comments. When the view is not a
 * MoreTextClickTextView and the span group read from args[2] is not 1, it opens
 * BriefDetailActivity for the brief.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.clicktextview.TextClickListener;

class BriefTextClickListener implements TextClickListener {
	
	final BriefListAdapter adapter;

	private BriefInfo item;
	
	public BriefTextClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}
	

	@Override
	public void onSpanClick(View v, int index, Object[] args) {
		//点评成员
		if (v instanceof MoreTextClickTextView) {
			long createCode = (Long) args[index];
		} else {
			int spanGroup = 0;
			// With null args nothing is done.
			if (args != null) {
				spanGroup = (Integer) args[2];  //获取span的分组
				if (spanGroup == 1) {
					long accountCode = (Long) args[index];
				} else {
					BriefDetailActivity.start(adapter.activity, item);
				}
			}
		}
		
	}

}
