/*
 * A DragGridView that gives itself the height of all its rows rather than a bounded, scrolling
 * height.
 */
package com.cytanix.app.friend.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.cytanix.nemo.util.widget.draggridview.DragGridView;

public class FriendDragGridView extends DragGridView {

	public FriendDragGridView(Context context) {
		super(context);
	}

	public FriendDragGridView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public FriendDragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

	    // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits. With
	    // AT_MOST, the grid reports the full height its rows need.
	    int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE  >> 2, 
                    View.MeasureSpec.AT_MOST);

	    super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
