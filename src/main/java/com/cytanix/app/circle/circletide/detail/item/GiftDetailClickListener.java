/*
 * Opens the gift detail page for this gift's code through MallUrls, using the owning GiftItem's
 * context, when the brand icon is clicked.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.mall.MallUrls;

class GiftDetailClickListener implements View.OnClickListener {
	
	final GiftItem owner;
	final GiftTide gift;
	
	GiftDetailClickListener(GiftItem owner, GiftTide gift) {
		this.owner = owner;
		this.gift = gift;
	}
	
	@Override
	public void onClick(View v) {
		MallUrls.openGift(owner.context, "giftDetail", gift.giftCode);
	}	
}
