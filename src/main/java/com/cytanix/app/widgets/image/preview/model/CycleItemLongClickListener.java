/*
 * Long-press listener for the circle preview gallery that either shows the model's dialog or first
 * records the pressed position and starts a QR check on its view.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.view.View;
import android.widget.AdapterView;

/**
 * The first long press on an image starts a QR decode, which then opens the dialog; a second press
 * on the same image opens the dialog directly.
 */
class CycleItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final CyclePreviewModel model;

	CycleItemLongClickListener(CyclePreviewModel model) {
		this.model = model;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		if (model.mPicPosition == position) {
			model.showLongDialog();
		} else {
			// Set before decoding so the dialog and its actions refer to this picture.
			model.mPicPosition = position;
			model.isQrCodeBitMap(position, view);
		}
		// Returning false does not consume the event.
		return false;
	}
}
