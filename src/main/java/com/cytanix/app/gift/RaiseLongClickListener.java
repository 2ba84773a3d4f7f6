/*
 * Turns a long press on the gift into the one-go raise question.
 */
package com.cytanix.app.gift;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * A long press on the gift asks whether to raise it in one go.
 */
class RaiseLongClickListener implements View.OnLongClickListener {

	final GiftDetailFragment fragment;
	final CytanixMap info;

	RaiseLongClickListener(GiftDetailFragment fragment, CytanixMap info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public boolean onLongClick(View v) {
		fragment.showConfirmDialog(info);
		// Returning true consumes the press, so no normal click follows it.
		return true;
	}

}
