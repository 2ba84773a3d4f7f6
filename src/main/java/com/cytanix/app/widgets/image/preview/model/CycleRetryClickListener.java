/*
 * Click listener for a gallery page's retry button. It builds a ChatBaseData from the page's item
 * with roomKey 2 and, if that page still has a holder, asks the model to show it.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.view.View;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;

/**
 * Asks for the level-2 version of an image, using a copy so the shared list item is not changed.
 */
class CycleRetryClickListener implements View.OnClickListener {

	final CyclePreviewModel model;

	private int position;

	private ChatBaseData info;

	public CycleRetryClickListener(CyclePreviewModel model, int position, ChatBaseData info) {
		this.model = model;
		this.position = position;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Fields are copied one by one; any other ChatBaseData field keeps its default value in
		// the copy.
		ChatBaseData data = new ChatBaseData();
		data.itemBytes = info.itemBytes;
		data.itemKey = info.itemKey;
		data.itemExtraA = info.itemExtraA;
		data.itemExtraB = info.itemExtraB;
		data.itemFlagB = info.itemFlagB;
		data.itemFlagA = info.itemFlagA;
		// Level 2 is a higher level than the current one.
		data.roomKey = 2;
		data.isLocked = info.isLocked;
		data.isHidden = info.isHidden;

		// Fetched when clicked, because the holder seen when the button was built may have been
		// reused.
		GalleryItemHolder holder = model.mCallback.getItemHolder(position);
		// No holder means the page is off screen, so the click does nothing.
		if (holder != null) {
			model.showRawImagePreview(holder, position, data);
		}
	}
}
