/*
 * Click handler for a mall card that opens the paper named by the entry's qrTime and qrCode
 * through MallUrls, using the holder's context.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.mall.MallUrls;

class MallClickListener implements View.OnClickListener {
	
	final UrlCardHolder holder;
	final RankQrEntry item;
	
	MallClickListener(UrlCardHolder holder, RankQrEntry item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		MallUrls.openPaper(holder.context, item.qrTime, item.qrCode);
	}
	
}
