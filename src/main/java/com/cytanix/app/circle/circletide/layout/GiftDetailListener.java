/*
 * Click listener that opens the mall's gift detail page for the gift code in a gift share item. It
 * passes the fixed page name "giftDetail" along with the layout's context.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.mall.MallUrls;

class GiftDetailListener implements View.OnClickListener {
	
	final GiftShareLayout layout;
	final GiftTide data;

	GiftDetailListener(GiftShareLayout layout, GiftTide data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		MallUrls.openGift(layout.mContext, "giftDetail", data.giftCode);
	}
}
