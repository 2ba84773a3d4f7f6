/*
 * On any touch of the amount field, gives it focus if it has none and asks for the soft keyboard.
 * It then returns false, so the field's own touch handling still runs.
 */
package cn.cytanix.fishbowl.detail;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
	final BowlGalleryAdapter adapter;

	final GalleryViewHolder holder;

	EditTouchListener(BowlGalleryAdapter adapter, GalleryViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!holder.amountEdit.hasFocus()) {
			holder.amountEdit.requestFocus();
		}

		adapter.activity.inputMethodManager.showSoftInput(holder.amountEdit, 0);

		return false;
	}
}
