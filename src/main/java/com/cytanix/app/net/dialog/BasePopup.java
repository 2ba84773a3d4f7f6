/*
 * Base for popups anchored to a view. A subclass sets activity and contentView, then show(anchor)
 * creates a focusable, outside-touchable PopupWindow around contentView on the first call and
 * places it centred above the anchor. Later calls reuse that window and reposition it only when it
 * is not already showing.
 */
package com.cytanix.app.net.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.cytanix.app.widgets.CytanixActivity;

public abstract class BasePopup implements View.OnClickListener {

	/**
	 * Null until show runs, so showAbove and any subclass click handler that dismisses it need
	 * show to have been called first.
	 */
	protected PopupWindow popupWindow;
	protected CytanixActivity activity;
	protected View contentView;

	public void showAbove(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);

		// contentView has not been laid out yet, so it is measured without limits to get the
		// natural size used for placement.
		contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

		int width = contentView.getMeasuredWidth();
		// Centres the popup over the anchor: with the anchor at x=100 and 80 wide, and the popup
		// 200 wide, x = 100 - (200-80)/2 = 40.
		int x = location[0] - (width - view.getWidth()) / 2;
		// Places the popup's bottom edge 10 px above the anchor's top.
		int y = location[1] - contentView.getMeasuredHeight() - 10;
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
	}

	public void show(View view) {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
			showAbove(view);
		} else if (popupWindow != null && !popupWindow.isShowing()) {
			showAbove(view);
		}
	}
}
