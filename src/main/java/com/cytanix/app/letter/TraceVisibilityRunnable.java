/*
 * Applies a window-layout visibility state. State 1 shows the window, and shows the divider only
 * if the trace banner is visible too. State 0 and any other value hide both the window and the
 * divider.
 */
package com.cytanix.app.letter;

import android.view.View;

class TraceVisibilityRunnable implements Runnable {

	final LetterMainFragment fragment;
	final int state;
	
	TraceVisibilityRunnable(LetterMainFragment fragment, int state) {
		this.fragment = fragment;
		this.state = state;
	}
	
	@Override
	public void run() {
		switch (state) {
		case 0: {
			fragment.windowLayout.setVisibility(View.GONE);
			fragment.traceLine.setVisibility(View.GONE);
		} break;
		
		case 1: {
			fragment.windowLayout.setVisibility(View.VISIBLE);
			if (fragment.traceLayout.getVisibility() == View.VISIBLE)
				fragment.traceLine.setVisibility(View.VISIBLE);
		} break;
		
		default: {//hide
			fragment.windowLayout.setVisibility(View.GONE);
			fragment.traceLine.setVisibility(View.GONE);
		} break;
		}
	}
	
}
