/*
 * Opens the detail screen for the card's fish type, with the amount plus the extra; for example
 * 500 and 3 give 503.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final BowlGalleryAdapter adapter;
	
	final int type;

	final long fishNum;

	final int extra;

	ImageClickListener(BowlGalleryAdapter adapter, int type, long fishNum, int extra) {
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
