/*
 * Update listener that ItemClickListener hands to NewPlayerGiftDialog. Its onUpdate reloads person
 * info for the letter's target code through the adapter.
 */
package com.cytanix.app.letter;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.message.UpdateListener;

class MessageDoneCallback implements UpdateListener {

	final ItemClickListener parent;
	final LetterMessage item;
	
	MessageDoneCallback(ItemClickListener parent, LetterMessage item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void onUpdate() {
		parent.adapter.loadPersonInfo(item.targetCode);
	}
	
}
