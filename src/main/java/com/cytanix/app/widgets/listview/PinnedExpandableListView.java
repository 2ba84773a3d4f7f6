/*
 * Keeps a header view pinned over an expandable list, showing the group of the first visible row.
 * The list registers itself as its own scroll and group-click listener. Each scroll with visible
 * rows repositions the header and updates it through the GroupHeaderCallback, and outside scroll
 * listeners still get the events. The header is measured with the list, drawn after the rows, and
 * takes every touch inside its vertical band.
 */
package com.cytanix.app.widgets.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

public class PinnedExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
	private View	pinnedView;
	private int pinnedWidth;
	private int pinnedHeight;
	private OnScrollListener scrollListener;
	private boolean	pinnedShifted;
	private boolean	touchStarted;
	/**
	 * This is the child of the header hit by the last ACTION_DOWN in the band. An ACTION_UP on the
	 * same child clicks it.
	 */
	private View pressedView;
	private GroupHeaderCallback headerCallback;
	
	public PinnedExpandableListView(Context context) {
		super(context);
		initPinned();
		setScrollingCacheEnabled(false);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPinned();
		setScrollingCacheEnabled(false);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPinned();
		setScrollingCacheEnabled(false);
	}

	/**
	 * Finds the clickable direct child of v that holds (x, y), given in list coordinates and
	 * shifted by v's left and top. Children are scanned last to first. If v is not a ViewGroup or
	 * no child matches, v itself is returned, so the result is never null. Example: with v laid
	 * out at top -18, y = 10 is tested as 28.
	 */
	private View findTouchedChild(View v, int x, int y) {
		if (!(v instanceof ViewGroup)) {
			return v;
		}
		ViewGroup group = (ViewGroup) v;
		View ret = group;
		int childcount = group.getChildCount();
		boolean withorder = isChildrenDrawingOrderEnabled();
		View child = null;
		for (int i = childcount - 1; i >= 0; --i) {
			int order = withorder ? getChildDrawingOrder(childcount, i) : i;
			child = group.getChildAt(order);
			if (child.isClickable() && y - v.getTop() >= child.getTop() && y - v.getTop() <= child.getBottom() && x - v.getLeft() >= child.getLeft() && x - v.getLeft() <= child.getRight()) {
				break;
			}
			child = null;
		}
		if (child != null)
			ret = child;
		return ret;
	}

	private void initPinned() {
		// This calls super because this class's own setOnScrollListener only stores an outside
		// listener and would not register the list.
		super.setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	/*
	 * 根据第一个可见项所在的分组，更新悬停分组头的展开状态和位置
	 */
	protected void updatePinnedHeader() {
		if (pinnedView != null) {
			int position = getFirstVisiblePosition();
			int groupPosistion = getPackedPositionGroup(getExpandableListPosition(position));
			int nextgroupPosistion = getPackedPositionGroup(getExpandableListPosition(position + 1));
			if (isGroupExpanded(groupPosistion)) {
				headerCallback.setHeaderExpanded(pinnedView, true);
			} else {
				headerCallback.setHeaderExpanded(pinnedView, false);
			}
			// When the next row starts the next group, a group boundary is on screen. The child at
			// index 1 is taken as that group's header, and once its top reaches pinnedHeight the
			// pinned header slides up with it. Example: pinnedHeight 48 and top 30 give translate
			// -18, so the header is laid out from -18 to 30.
			if (nextgroupPosistion == groupPosistion + 1) {
				View nextgroupHeader = getChildAt(1);
				if (nextgroupHeader == null)
					return;
				if (nextgroupHeader.getTop() <= pinnedHeight) {
					int translate = nextgroupHeader.getTop() - pinnedHeight;
					pinnedView.layout(0, translate, pinnedWidth, translate + pinnedHeight);
					pinnedShifted = true;
				} else {
					pinnedView.layout(0, 0, pinnedWidth, pinnedHeight);
				}
			} else if (pinnedShifted) {
				pinnedView.layout(0, 0, pinnedWidth, pinnedHeight);
				pinnedShifted = false;
			}
			headerCallback.configureHeader(pinnedView, groupPosistion);
		}
	}
	
	public void setPinnedView(View newpinned, GroupHeaderCallback callback) {
		this.pinnedView = newpinned;
		this.headerCallback = callback;
	}

	@Override protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedView != null) {
			drawChild(canvas, pinnedView, getDrawingTime());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int pos = pointToPosition(x, y);
		boolean ret = true;
		// Events inside the header's band never reach the list and are reported as handled, so
		// rows beneath the header get none of them.
		if (pinnedView != null && y >= pinnedView.getTop() && y <= pinnedView.getBottom()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				pressedView = findTouchedChild(pinnedView, x, y);
				touchStarted = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (findTouchedChild(pinnedView, x, y) == pressedView && pressedView.isClickable()) {
					pressedView.performClick();
					invalidate(new Rect(0, 0, pinnedWidth, pinnedHeight));
				} else {
					// Otherwise the group of the list row under the touch point is toggled, but
					// only if the press also began in the band.
					int groupPosition = getPackedPositionGroup(getExpandableListPosition(pos));
					if (groupPosition != INVALID_POSITION && touchStarted) {
						if (isGroupExpanded(groupPosition)) {
							collapseGroup(groupPosition);
							headerCallback.setHeaderExpanded(pinnedView, false);
						} else {
							expandGroup(groupPosition);
							headerCallback.setHeaderExpanded(pinnedView, true);
						}
					}
				}
				touchStarted = false;
			}
		} else {
			ret = super.dispatchTouchEvent(event);
		}
		return ret;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
		} else {
			parent.expandGroup(groupPosition);
		}
		// Returning true marks the click as handled, so the default expand or collapse of
		// ExpandableListView does not run as well.
		return true;
	}

	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedView != null) {
			int top = pinnedView.getTop();
			pinnedView.layout(0, top, pinnedWidth, top + pinnedHeight);
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedView != null) {
			// The header is measured here with the list's own specs. pinnedWidth and pinnedHeight
			// feed every later layout call.
			measureChild(pinnedView, widthMeasureSpec, heightMeasureSpec);
			pinnedWidth = pinnedView.getMeasuredWidth();
			pinnedHeight = pinnedView.getMeasuredHeight();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount > 0) {
			updatePinnedHeader();
		}
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}
}
