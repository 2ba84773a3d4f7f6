/*
 * Shared avatar tap handler. It reads the BriefInfo that getView put in the view's tag and opens
 * BriefPersonActivity for it. Taps on views without a BriefInfo tag are ignored.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class ItemIconClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	
	ItemIconClickListener(BriefListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object object = v.getTag();
		if (object instanceof BriefInfo) {
			BriefInfo briefInfo = (BriefInfo)object;
			BriefPersonActivity.start(adapter.activity, briefInfo.seqNo, briefInfo.accountCode, briefInfo.briefCode, briefInfo.time, 1);
		}
	}
}
