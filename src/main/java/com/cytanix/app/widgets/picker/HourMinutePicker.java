/*
 * Builds its content in code: a confirm button above a row of two equal-width PickerView wheels.
 * show fills both wheels and opens the popup at the bottom of the activity's window. The confirm
 * button's handler is constructed with this popup, whose wheels and listener are package-visible.
 */
package com.cytanix.app.widgets.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

/**
 * A popup at the bottom of the screen with two wheels side by side (e.g. hours and minutes);
 * confirm hands both selections to the OnPickedListener.
 */
public class HourMinutePicker extends PopupWindow {

	private final Activity activity;
	final PickerView firstPicker;
	final PickerView secondPicker;
	/**
	 * Null until setOnPickListener is called.
	 */
	OnPickedListener selectListener;

	public HourMinutePicker(Context context) {
		super(context);
		// The context must be an Activity or the cast throws; show needs the activity's window.
		activity = (Activity) context;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		Button confirm = new Button(context);
		confirm.setText(R.string.confirm);
		confirm.setOnClickListener(new ConfirmClickListener(this));
		root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout wheels = new LinearLayout(context);
		firstPicker = new PickerView(context);
		secondPicker = new PickerView(context);
		// Width 0 with weight 1 each splits the row evenly between the two wheels.
		wheels.addView(firstPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		wheels.addView(secondPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(wheels);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public void setOnPickListener(OnPickedListener listener) {
		selectListener = listener;
	}

	/** Shows the two lists, each at its first item. */
	public void show(List<String> firstItems, List<String> secondItems) {
		// setData copies each list and resets its wheel to the first item, so an earlier choice is
		// not kept.
		firstPicker.setData(firstItems);
		secondPicker.setData(secondItems);
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
