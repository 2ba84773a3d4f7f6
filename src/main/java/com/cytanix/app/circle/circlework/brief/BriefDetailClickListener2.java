package com.cytanix.app.circle.circlework.brief;

import android.view.View;
import android.view.View.OnClickListener;

class BriefDetailClickListener2 implements OnClickListener {

	final BriefDetailActivity activity;
	
	BriefDetailClickListener2(BriefDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setReplyTarget(0, 0, "");
	}
}
