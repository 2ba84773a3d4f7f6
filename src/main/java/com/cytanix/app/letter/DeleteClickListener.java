/*
 * Handles a delete tap on a row whose view tag holds its LetterMessage; taps on views with any
 * other tag, or none, are ignored.
 */
package com.cytanix.app.letter;

import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;

/**
 * 删除点击事件
 */
class DeleteClickListener implements View.OnClickListener {

	final LetterAdapter adapter;
	
	DeleteClickListener(LetterAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object object = v.getTag();
		if (object instanceof LetterMessage) {
			LetterMessage item = (LetterMessage) object;
			// Items with status 1 are removed only locally, with the same refresh steps
			// DeleteCallback runs. Other items go through loader.sendMessage first and are removed
			// only when DeleteCallback sees success.
			if (item.status == 1) {
				adapter.resetScroll();
				adapter.dataSource.removeByTarget(item.targetCode);
				adapter.dataSource.fillList(1, adapter.items);
				adapter.notifyDataSetChanged();
			} else {
				adapter.loader.sendMessage(item.targetCode, 0, 128, new DeleteCallback(this, item));
			}
		}
	}
	
}
