/*
 * Handles a name click in an ExpandableTextView by opening ContentActivity with the text captured
 * at construction, but only while that view's openContentOnClick flag is set.
 */
package com.cytanix.app.widgets;

import android.view.View;

import com.cytanix.app.circle.ContentActivity;
import com.cytanix.app.widgets.clicktextview.NameClickListener;

class ContentClickListener implements NameClickListener {

	final ExpandableTextView view;
	final CharSequence text;
	
	ContentClickListener(ExpandableTextView view, CharSequence sequence) {
		this.view = view;
		this.text = sequence;
	}
	
	@Override
	public void onNameClick(View v, String content) {
		if (view.openContentOnClick) {
			ContentActivity.start(view.context, text);
		}
	}

}
