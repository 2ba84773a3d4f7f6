/*
 * Picks the list's selector drawable for the row being pressed, by its place in the adapter. A
 * lone row, the first row, the last row and any other row each get a different drawable.
 */
package com.cytanix.app.widgets.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.cytanix.heshan.jingwu.app.R;

public class CornerListView extends ListView {
	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScrollingCacheEnabled(false);
	}
	
	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScrollingCacheEnabled(false);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.AbsListView#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only ACTION_DOWN changes the selector, and the event always goes on to the list. A
			// touch between rows gives INVALID_POSITION and keeps the old selector. With one item,
			// row 0 is both first and last, so it takes the once drawable.
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (position != INVALID_POSITION) {
				if (position == 0) {
					if (position == getAdapter().getCount() - 1) {
						setSelector(R.drawable.btn_dialog_listitem_once);
					} else {
						setSelector(R.drawable.btn_dialog_listitem_top);
					}
				} else if (position == getAdapter().getCount() - 1) {
					setSelector(R.drawable.btn_dialog_listitem_bottom);
				} else {
					setSelector(R.drawable.btn_letter_listitem);
				}
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
