/*
 * On a long press of a name in an ExpandableTextView, opens RankViewBuilder's copy menu for the
 * captured text and returns true to consume the press.
 */
package com.cytanix.app.widgets;

import android.view.View;

import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.clicktextview.NameLongClickListener;

class ShowRankClickListener implements NameLongClickListener {

	final ExpandableTextView view;
	final CharSequence text;
	
	ShowRankClickListener(ExpandableTextView view, CharSequence sequence) {
		this.view = view;
		text = sequence;
	}
	
	@Override
	public boolean onNameLongClick(View v) {
		new RankViewBuilder().createCopyMenu(view.getContext(), text.toString());
		return true;
	}
}
