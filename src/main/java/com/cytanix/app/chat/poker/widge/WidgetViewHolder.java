package com.cytanix.app.chat.poker.widge;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * Simple view holder container, that allows access to the Checkbox inside
 * the view.
 */
class WidgetViewHolder {
	final CheckableAdapter adapter;
	ArrayList<MyCheckWidget> checkBoxes;
	ArrayList<TextView> textViews;
	/**
	 * The wrapped adapter's own tag, kept while this holder sits in the view's tag.
	 */
	Object tag;

	WidgetViewHolder(CheckableAdapter adapter) {
		this.adapter = adapter;
	}
}
