/*
 * A wheel of strings that reports the item at rest in the middle to its OnValueSelectedListener.
 * Most getters and setters here are other names for AbsPickerView's selection calls. setValue
 * selects by prefix instead of by equality.
 */
package com.cytanix.app.widgets.picker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.TimerTask;

/**
 * A wheel of texts; tells its OnValueSelectedListener the text that comes to rest in the middle.
 */
public class PickerView extends AbsPickerView<String> {

	/**
	 * Shared by every ScrollTask this view creates.
	 */
	private final Handler handler = new ScrollHandler(this);
	private OnValueSelectedListener selectListener;

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	TimerTask newScrollTask() {
		return new ScrollTask(this, handler);
	}

	@Override
	void notifySelected() {
		// With no listener set, a selection is dropped without notice.
		if (selectListener != null) {
			selectListener.onValueSelected(getSelectedItem());
		}
	}

	public void setOnSelectListener(OnValueSelectedListener listener) {
		selectListener = listener;
	}

	public void setOnValueSelectedListener(OnValueSelectedListener listener) {
		setOnSelectListener(listener);
	}

	/** Selects the item with this text, if there is one. */
	public void setSelected(String item) {
		// Matches by equals, so among duplicate texts the first one wins.
		setSelectedIndex(items.indexOf(item));
	}

	public void setSelectedItem(String item) {
		setSelected(item);
	}

	/** Selects the first item that begins with value (e.g. "05" selects "05日"). */
	public void setValue(String value) {
		// The first match in list order wins. With items "1月", "10月", setValue("1") selects "1月".
		// A value that matches nothing leaves the selection as it was.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).startsWith(value)) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	public String getSelectedValue() {
		return getSelectedItem();
	}

	public String getSelected() {
		return getSelectedItem();
	}

	public int getValue() {
		return getSelectedIndex();
	}

	public int getCurrentIndex() {
		return getSelectedIndex();
	}

	public void setDrawLine(boolean show) {
		setShowDivider(show);
	}
}
