/*
 * Delete button handler for rank rows: it has the adapter submit a delete for the stored time and
 * tagged position, then dismisses the adapter's popup.
 */
package com.cytanix.app.category;

import android.view.View;

class PopupDeleteClickListener implements View.OnClickListener {
	
	final PopupLongClickListener popupListener;
	final long time;
	final ItemTag tag;
	
	PopupDeleteClickListener(PopupLongClickListener popupListener, long time, ItemTag tag) {
		this.popupListener = popupListener;
		this.time = time;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		popupListener.adapter.submitDelete(time, tag.position);
		popupListener.adapter.popupWindow.dismiss();
	}
	
}
