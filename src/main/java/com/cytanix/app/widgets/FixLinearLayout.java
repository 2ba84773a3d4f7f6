/*
 * Arranges children in a grid of fixed-size cells whose sizes come from setCellWidth and
 * setCellHeight, each of which requests a new layout pass. onMeasure measures every child to fit
 * inside one cell and sizes the view to hold enough rows for all children. onLayout then walks the
 * children in order, centers each in its cell and wraps to the next row once a row holds as many
 * cells as fit in the width.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FixLinearLayout extends ViewGroup {
	private int cellWidth;
	private int cellHeight;

	public FixLinearLayout(Context context) {
		super(context);
	}

	/*
	 * 必须有AttributeSet参数的构造函数，否则会报错，不知道何故，可能和xml属性有关
	 */
	public FixLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FixLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public void setCellWidth(int cellWidth) {
		this.cellWidth = cellWidth;
		requestLayout();
	}
	
	public void setCellHeight(int cellHeight) {
		this.cellHeight = cellHeight;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cellWidth = this.cellWidth,	cellHeight = this.cellHeight, x = 0, y = 0, max = 0, spans = 0;
		
		if (0 != cellWidth) {
			// Number of columns that fit in the laid-out width; when the view is narrower than one
			// cell this stays 0, and the wrap test below then puts every child on its own row.
			max = (r - l) / cellWidth;
		}
		if (max < 0) {
			max = 1;
		}

		int childCount = this.getChildCount();

		for (int i = 0; i < childCount; i++) {
			View childView = this.getChildAt(i);
			int childWidth = childView.getMeasuredWidth();
			int childHeight = childView.getMeasuredHeight();
			// Centers the child in its cell, so a 100 px cell holding a 60 px child gets a 20 px
			// offset.
			int halfofWidthSubChildWidth = (cellWidth - childWidth) / 2;
			int halfofHeightSubChildHeight = (cellHeight - childHeight) / 2;
			childView.layout(
					x + halfofWidthSubChildWidth, 
					y + halfofHeightSubChildHeight,
					x + halfofWidthSubChildWidth + childWidth, 
					y + halfofHeightSubChildHeight + childHeight);

			// Wraps after max cells: with max 4, children 0 to 3 fill the first row and child 4
			// starts the next row at x 0.
			if (spans >= (max - 1)) {
				x = 0;
				spans = 0;
				y += cellHeight;
			} else {
				spans++;
				x += cellWidth;
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int numColumns = MeasureSpec.getSize(widthMeasureSpec) / cellWidth;
        if (numColumns < 1) {
            numColumns = 1;
        }
        int cellmeasadjwidth = numColumns * cellWidth;
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.AT_MOST);
        final int count = getChildCount();
        int numRows = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.measure(cellWidthSpec, cellHeightSpec);
        }
        
        // Row count is the child count divided by the columns, rounded up: a width of 500 and
        // cellWidth 120 give 4 columns (480 px), so 10 children give 1200 / 480 = 2, plus 1 for
        // the remainder, making 3 rows.
        numRows = count * cellWidth / cellmeasadjwidth;
        if (((count * cellWidth) % cellmeasadjwidth) > 0) {
            numRows += 1;
        }
        // The desired width places all cells in one row, and resolveSize limits it to what the
        // parent's spec allows.
        setMeasuredDimension(
                resolveSize(count * cellWidth, widthMeasureSpec),
                resolveSize(numRows * cellHeight, heightMeasureSpec));
    }
}
