/*
 * Passes every touch on a grid to the page's FaceListener. When the listener returns true, the
 * grid's own touch handling is skipped.
 */
package com.cytanix.app.widgets.face.pageview;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
	final PageView pageView;
	
	TouchForwarder(PageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return pageView.iconListener.onTouch(view, event);
	}
	
}
