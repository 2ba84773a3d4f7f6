/*
 * Lets every key event on the amount field pass through by returning false, so the default key
 * handling still runs.
 */
package cn.cytanix.fishbowl.detail;

import android.view.KeyEvent;
import android.view.View;

class EditKeyListener implements View.OnKeyListener {
	
	final BowlGalleryAdapter adapter;

	EditKeyListener(BowlGalleryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}
}
