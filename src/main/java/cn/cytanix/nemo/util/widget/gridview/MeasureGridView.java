/*
 * GridView whose measured height always covers all its rows, so a scrolling parent scrolls the
 * whole grid and the grid never scrolls by itself; onMeasure does all of this by replacing the
 * height limit it is given.
 */
package cn.cytanix.nemo.util.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView as tall as all its rows, for use inside a scrolling list.
 */
public class MeasureGridView extends GridView {

	public MeasureGridView(Context context) {
		super(context);
	}

	public MeasureGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Columns for a set of images: the callers pick 2 for a 2x2 block and 3 or 4 otherwise.
	 */
	public void setImageNumColumns(int columns) {
		setNumColumns(columns);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that still fits beside the two mode bits of a
		// MeasureSpec, and AT_MOST lets the grid take its full content height; the parent's height
		// spec is ignored.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
