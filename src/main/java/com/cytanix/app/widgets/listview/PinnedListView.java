/*
 * Keeps a header view pinned over a list and binds it, through a ListAdapterCallback, to the
 * section of the first visible row. Each scroll binds that row's section item and pushes the
 * header up as the section ends. The header is drawn after the rows and skipped while
 * headerVisible is false. Outside scroll listeners still get every event.
 */
package com.cytanix.app.widgets.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class PinnedListView extends ListView implements AbsListView.OnScrollListener {
	private View pinnedView;
	private int	pinnedWidth;
	private int	pinnedHeight;
   
	private OnScrollListener scrollListener;
	private ListAdapterCallback sectionAdapter;
	private boolean	headerVisible = true;
	/**
	 * This is set at position 0 and at each section boundary, so the next update inside a section
	 * snaps the header back to the top once.
	 */
	private boolean needsReset = true;

	public PinnedListView(Context context) {
		super(context);
		super.setOnScrollListener(this);
		setScrollingCacheEnabled(false);
	}

	public PinnedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
		setScrollingCacheEnabled(false);
	}

	public PinnedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
		setScrollingCacheEnabled(false);
	}
	
	private void updatePinnedHeader(int positionnull) {
		if (pinnedView != null) {		
			int position = positionnull;
			// A negative position means a list header view is first on screen. The pinned header
			// is hidden until a data row reaches the top.
			if (getCount() == 0 || position < 0) {
				headerVisible = false;
				return;
			}          
			if (position == 0) {
				needsReset = true; 
			}
			Object curItem = null,nextItem = null;
			// If either lookup throws, the update stops and the header keeps its binding and
			// place.
			try {
				curItem = sectionAdapter.getItem(position);
				nextItem = sectionAdapter.getItem(position + 1);
			} catch (Exception e) {
				return ;
			}
			if ( (curItem != null) && 
					(nextItem != null) && 
					sectionAdapter.isSameItem(curItem,nextItem) == false) {				
				if(curItem != null){
					sectionAdapter.bindView(pinnedView,curItem);
				}
				headerVisible = true;
				needsReset = true;            	
				// The top child's bottom is where the current section ends. When that is less than
				// the header's height, the header slides up by the gap. Example: height 40 and
				// bottom 25 give destY -15.
				View topChild = getChildAt(0);
		        if (topChild != null) {
					int bottom = topChild.getBottom();
					int h = pinnedView.getHeight();
					int destY = 0;
					if (bottom < h) {
						destY = bottom - h;
					}
					if (pinnedView.getTop() != destY) {
						pinnedView.layout(0 ,destY, pinnedWidth, destY + pinnedHeight);
					}
				}
			} else {
				if(curItem != null){
					sectionAdapter.bindView(pinnedView,curItem);	
				}	
				// Inside one section the header is laid out again only once after a reset, not on
				// every scroll.
				if (needsReset) {
					needsReset = false;
					headerVisible = true;
					pinnedView.layout(0, 0, pinnedWidth, pinnedHeight);
				}              	
			}                                  
		}
	}
	
	public void setPinnedView(View newpinned,ListAdapterCallback sectionadapter) {
		this.pinnedView = newpinned;
		this.sectionAdapter = sectionadapter;
	}

	/**
	 * setPinnedHeader and setPinnedHeaderView are aliases of setPinnedView.
	 */
	public void setPinnedHeader(View newpinned, ListAdapterCallback sectionadapter) {
		setPinnedView(newpinned, sectionadapter);
	}

	public void setPinnedHeaderView(View newpinned, ListAdapterCallback sectionadapter) {
		setPinnedView(newpinned, sectionadapter);
	}

	@Override protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedView != null && headerVisible) {
			drawChild(canvas, pinnedView, getDrawingTime());
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedView != null) {
			measureChild(pinnedView, widthMeasureSpec, heightMeasureSpec);
			pinnedWidth = pinnedView.getMeasuredWidth();
			pinnedHeight = pinnedView.getMeasuredHeight();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Header views are subtracted so the position matches the callback's items.
		if (view instanceof PinnedListView) {
			((PinnedListView)view).updatePinnedHeader(firstVisibleItem - getHeaderViewsCount());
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
