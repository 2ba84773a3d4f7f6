package com.cytanix.app.circle.circlerank;

import android.view.View;

class DoubleTapListener implements View.OnClickListener {

	final CycleMainFragment fragment;

	DoubleTapListener(CycleMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// lastTapTime stores the previous click time; two clicks within 500 ms scroll to the
		// top and refresh.
		long lastClickTime = fragment.lastTapTime;
		fragment.lastTapTime = System.currentTimeMillis();
		if (fragment.lastTapTime - lastClickTime < 500) {
			fragment.listView.setSelection(0);
			fragment.refreshLayout.startRefresh(true, 0L);
		}
	}

}
