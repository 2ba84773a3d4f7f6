/*
 * Click handler that opens the mall page for a paper share, using the share's start and end time
 * and the layout's Context.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.PaperShare;
import com.cytanix.app.mall.MallUrls;

class MallClickListener implements View.OnClickListener {
	final PaperShareLayout layout;
	final PaperShare item;

	MallClickListener(PaperShareLayout layout, PaperShare item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		MallUrls.openPaper(layout.mContext, item.startTime, item.endTime);
	}
}
