/*
 * On click, opens the paper given by the entry's qrTime and qrCode through MallUrls, using the
 * adapter's context.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.mall.MallUrls;

/**
 * 打开试卷外链
 *
 */
class PaperClickListener implements View.OnClickListener {

	final CycleAdapter adapter;
	final RankQrEntry item;
	
	PaperClickListener(CycleAdapter adapter, RankQrEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		MallUrls.openPaper(adapter.context2, item.qrTime, item.qrCode);
	}

}
