/*
 * Fills the amount field with the full collectable amount captured when the card was bound, after
 * hiding the keyboard.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;

class FillAmountListener implements View.OnClickListener {
	final BowlGalleryAdapter adapter;
	
	final GalleryViewHolder holder;
	
	final long amount;

	FillAmountListener(BowlGalleryAdapter adapter, GalleryViewHolder holder,
			long amount) {
		this.adapter = adapter;
		this.holder = holder;
		this.amount = amount;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.hideKeyboard();
		
		holder.amountEdit.setText("" + amount);
	}
}
