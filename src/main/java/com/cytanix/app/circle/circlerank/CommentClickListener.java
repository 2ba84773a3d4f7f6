/*
 * Sends taps on clickable spans in a feed entry's text either to a person page or to this entry's
 * detail page, using the parameter array passed by the text view.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.detail.DetailActivity;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.clicktextview.TextClickListener;

class CommentClickListener implements TextClickListener {
	final CycleFeedAdapter adapter;
	private RankEntry item;

	public CommentClickListener(CycleFeedAdapter adapter, RankEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onSpanClick(View widget, int index, Object[] params) {
		// For the expandable text view, the value at the tapped index is always read as a person
		// code.
		if (widget instanceof MoreTextClickTextView) {
			long code = (Long) params[index];
			PersonActivity.start(adapter.context, code);
		} else if (params != null) {
			// Otherwise the third parameter is a flag: 1 opens the person at the tapped index, and
			// any other value opens this entry's detail page.
			if ((Integer) params[2] == 1) {
				long code = (Long) params[index];
				PersonActivity.start(adapter.context, code);
			} else {
				DetailActivity.start(adapter.context, item.rawTime, item.createCode, item.type);
			}
		}
	}
}
