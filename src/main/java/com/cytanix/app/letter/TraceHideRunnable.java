/*
 * Hides the trace banner and its divider line only if the banner still carries this item's target
 * code. A hide request for one target therefore cannot close a banner set later for another
 * target.
 */
package com.cytanix.app.letter;

import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;

class TraceHideRunnable implements Runnable {

	final LetterMainFragment fragment;
	final LetterMessage item;
	
	TraceHideRunnable(LetterMainFragment fragment, LetterMessage item) {
		this.fragment = fragment;
		this.item = item;
	}
	
	@Override
	public void run() {
		Object tag = fragment.traceLayout.getTag();
		// A zero target code never hides the banner.
		if (tag != null && item.targetCode != 0 && (long) tag == item.targetCode) {
			fragment.traceLayout.setVisibility(View.GONE);
			fragment.traceLine.setVisibility(View.GONE);
		}
	}
	
}
