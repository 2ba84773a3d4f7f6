/*
 * onLayout rebuilds the row on every pass: it drops all children, asks the adapter for a new view
 * per item with no recycled view, measures each no wider than the list, and places them left to
 * right shifted by mOffset, recording the total width. Dragging changes mOffset through scrollTo,
 * which clamps it and asks for a new layout; data changes ask for one through the registered
 * observer.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The adapter's views side by side in one row, scrolled by dragging; a tap reports the item to
 * the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private int mOffset;
	private int mContentWidth;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			requestLayout();
		}
	};

	private final GestureDetector mGesture;

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// dx is the distance since the last scroll event, positive when the finger goes
				// left, so the offset grows and the content follows the finger.
				scrollTo(mOffset + (int) dx);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						// The child index is also the adapter position, because onLayout adds
						// every item in order from 0.
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				// A tap past the last item reports nothing.
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		mOffset = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/**
	 * Scrolls so the item starts at the left edge.
	 */
	@Override
	public void setSelection(int position) {
		if (position >= 0 && position < getChildCount()) {
			// A child's left is its content x minus mOffset, so adding mOffset back gives the
			// item's start in the content.
			scrollTo(mOffset + getChildAt(position).getLeft());
		}
	}

	private void scrollTo(int offset) {
		// Keeps the right end from passing the view's right edge: content 900 wide in a 400 view
		// allows 0..500, so 530 becomes 500; when the content is narrower than the view the upper
		// bound is negative and the outer max pins the offset at 0. mContentWidth comes from the
		// last layout.
		mOffset = Math.max(0, Math.min(offset, mContentWidth - getWidth()));
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		removeAllViewsInLayout();
		if (mAdapter == null) {
			return;
		}
		int height = bottom - top;
		int x = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View child = mAdapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
			child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x - mOffset, 0, x - mOffset + child.getMeasuredWidth(), height);
			x += child.getMeasuredWidth();
		}
		mContentWidth = x;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}
}
