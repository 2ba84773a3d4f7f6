/*
 * Popup offering four area choices above a given view. The constructor inflates the layout and
 * wires its four text entries; show builds the PopupWindow lazily on first use, and a click
 * dismisses it and reports a fixed code to the AreaSelectListener.
 */
package com.cytanix.app.net.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class AreaPopupWindow implements View.OnClickListener {

	private CytanixActivity activity;
	private AreaSelectListener listener;
	
	private View anchorView;
	private PopupWindow popupWindow;
	
	public AreaPopupWindow (CytanixActivity activity, AreaSelectListener listener) {
		this.activity = activity;
		this.listener = listener;
		
		anchorView = View.inflate(activity, R.layout.popu_fishnet_area, null);
		
		TextView tvOne = (TextView) anchorView.findViewById(R.id.tv_one);
		TextView tvTwo = (TextView) anchorView.findViewById(R.id.tv_two);
		TextView tvThree = (TextView) anchorView.findViewById(R.id.tv_three);
		TextView tvFour = (TextView) anchorView.findViewById(R.id.tv_four);
		
		tvOne.setOnClickListener(this);
		tvTwo.setOnClickListener(this);
		tvThree.setOnClickListener(this);
		tvFour.setOnClickListener(this);
	}
	
	/**
	 * Places the popup directly above the anchor: measure(0, 0) gives the content its natural
	 * height, which is subtracted from the anchor's screen top. For an anchor at y 800 and content
	 * 300 high, the popup opens at y 500, left-aligned with the anchor.
	 */
	private void showAtAnchor(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		
		anchorView.measure(0, 0);
		
		int x = location[0];
		int y = location[1] - anchorView.getMeasuredHeight();
		
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
	}
	
	public void show(View anchor) {

		if (popupWindow == null) {
			// The width comes from the first anchor and is kept for later shows; -2 lets the
			// height wrap the content.
			popupWindow = new PopupWindow(anchorView, anchor.getWidth(), -2);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			// A background is set so that outside touches can close the popup.
			popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
			
			showAtAnchor(anchor);
		} else if (popupWindow != null && !popupWindow.isShowing()) {
			showAtAnchor(anchor);
		}
	}
	
	@Override
	public void onClick(View paramView) {
		// Clicks can only arrive after show has created popupWindow. The entries map to 0, 1, 4
		// and 8, and the popup closes before the listener runs.
		switch (paramView.getId()) {
		case R.id.tv_one:
			popupWindow.dismiss();
			if (listener != null) {
				listener.onAreaSelected(0);
			}
			break;
		case R.id.tv_two:
			popupWindow.dismiss();
			if (listener != null) {
				listener.onAreaSelected(1);
			}
			break;
		case R.id.tv_three:
			popupWindow.dismiss();
			if (listener != null) {
				listener.onAreaSelected(4);
			}
			break;
		case R.id.tv_four:
			popupWindow.dismiss();
			if (listener != null) {
				listener.onAreaSelected(8);
			}
			break;
		}
	}
	
}
