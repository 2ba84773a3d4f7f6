/*
 * Reads the LetterMessage tag of a clicked row and switches on its displayType; the switch has
 * only a default branch, so a click has no effect.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;

class ItemClickListener implements View.OnClickListener {

	final FoodMessageAdapter adapter;
	
	ItemClickListener(FoodMessageAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			LetterMessage message = (LetterMessage) tag;
			switch (message.displayType) {
			default:
			}
		}
	}
	
}
