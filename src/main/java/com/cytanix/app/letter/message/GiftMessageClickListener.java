/*
 * Opens the target of a tapped gift row, whose tag holds its LetterMessage. Display type 67 opens
 * the logistics page for the letter's order code; any other type opens the gift detail screen.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.GiftDetailActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.mall.MallUrls;

import java.util.ArrayList;

class GiftMessageClickListener implements View.OnClickListener {

	final GiftMessageAdapter adapter;
	
	GiftMessageClickListener(GiftMessageAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			LetterMessage letter = (LetterMessage) tag;
			if (letter.displayType == 67) {
				MallUrls.openGift(adapter.activity, "logistics", letter.orderCode);
			} else {
				// The detail screen receives a one-element list, whose map holds the gift code
				// under key 48 and the subject under key 5, together with the gift code itself.
				ArrayList<CytanixMap> itemArray = new ArrayList<CytanixMap>();
				CytanixMap map = new CytanixMap();
				map.put(48, letter.giftCode);
				map.put(5, letter.subject);
				itemArray.add(map);
				GiftDetailActivity.start(adapter.activity, itemArray, letter.giftCode);
			}
		}
	}

}
