/*
 * Opens the detail screen for the card's fish type, with the amount plus the extra, the same as a
 * tap on the fish image does.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;

class TextClickListener implements View.OnClickListener {
	final BowlGalleryAdapter adapter;

	final int type;

	final long fishNum;

	final int extra;

	TextClickListener(BowlGalleryAdapter adapter, int type, long fishNum, int extra) {
		this.adapter = adapter;
		this.type = type;
		this.fishNum = fishNum;
		this.extra = extra;
		
	}

	@Override
	public void onClick(View v) {
		adapter.activity.hideKeyboard();
		
		BowlDataDetailActivity.start(adapter.context, type, fishNum + extra);
	}
}
