/*
 * Handles taps on the URL share card by calling MallUrls.openPaper with the owning item's context
 * and the share's startTime and endTime.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.PaperShare;
import com.cytanix.app.mall.MallUrls;

class UrlShareClickListener implements View.OnClickListener {

	final UrlShareItem owner;
	final PaperShare item;
	
	UrlShareClickListener(UrlShareItem owner, PaperShare item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		MallUrls.openPaper(owner.context, item.startTime, item.endTime);
	}

}
