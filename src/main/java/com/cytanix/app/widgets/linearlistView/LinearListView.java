/*
 * LinearLayout that rebuilds all its children from the adapter when the adapter is set, reports a
 * change, or the click listener is replaced. Each rebuild asks the adapter for a new view per
 * position with no convertView, so the cost grows with the item count.
 */
package com.cytanix.app.widgets.linearlistView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every item of an adapter (no scrolling, no recycling), for short
 * lists inside other scrolling views.
 */
public class LinearListView extends LinearLayout {

	private ListAdapter adapter;
	private OnItemClickListener itemClickListener;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillItems();
		}

		@Override
		public void onInvalidated() {
			fillItems();
		}
	};

	public LinearListView(Context context) {
		this(context, null);
	}

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered so its changes no longer rebuild this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillItems();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
		fillItems();
	}

	private void fillItems() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// position and child are captured per row so each click reports its own row; the item
			// id is asked of the adapter at click time.
			final int position = i;
			final View child = adapter.getView(i, null, this);
			if (itemClickListener != null) {
				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						itemClickListener.onItemClick(LinearListView.this, child, position, adapter.getItemId(position));
					}
				});
			}
			addView(child);
		}
	}
}
