/*
 * Long-pressing opens a copy menu for the current brief's text; returning true consumes the press
 * so no click follows it.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;
import android.view.View.OnLongClickListener;

class BriefDetailLongClickListener implements OnLongClickListener {
	
	final BriefDetailActivity activity;
	
	BriefDetailLongClickListener(BriefDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.textFormatter.createCopyMenu(activity, activity.brief.content);
		return true;
	}
}
