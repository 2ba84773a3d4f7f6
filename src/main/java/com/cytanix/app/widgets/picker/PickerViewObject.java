/*
 * The same wheel as PickerView, but for any objects, and it reports the object at rest to a
 * PickerListener. The extra setters are other names for the divider and listener calls.
 */
package com.cytanix.app.widgets.picker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.TimerTask;

/**
 * A wheel of objects, each shown by its toString(); tells its PickerListener the object that
 * comes to rest in the middle.
 */
public class PickerViewObject extends AbsPickerView<Object> {

	/**
	 * Shared by every ObjectScrollTask this view creates.
	 */
	private final Handler handler = new ObjectScrollHandler(this);
	private PickerListener pickerListener;

	public PickerViewObject(Context context) {
		this(context, null);
	}

	public PickerViewObject(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	TimerTask newScrollTask() {
		return new ObjectScrollTask(this, handler);
	}

	@Override
	void notifySelected() {
		// Passes the object itself, not its text, so the listener can cast it back to the type
		// that was put into the wheel.
		if (pickerListener != null) {
			pickerListener.onSelected(getSelectedItem());
		}
	}

	public void setPickerListener(PickerListener listener) {
		pickerListener = listener;
	}

	public void setOnSelectListener(PickerListener listener) {
		setPickerListener(listener);
	}

	public Object getSelected() {
		return getSelectedItem();
	}

	public void setDividerVisible(boolean show) {
		setShowDivider(show);
	}

	public void setShowLine(boolean show) {
		setShowDivider(show);
	}

	public void setLineColor(int color) {
		setDividerColor(color);
	}
}
