/*
 * View that draws one filled rectangle whose left edge is lineOffset plus (position + percent)
 * line widths. Feeding it the pager's page and scroll fraction slides it between tabs. Setters
 * store a value and invalidate, and onDraw rebuilds the rectangle from the stored values.
 */
package com.cytanix.app.widgets.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line along the bottom under the selected tab of a pager's tab row; it follows the pager as
 * it is dragged.
 */
public class LineIndicator extends View {

	private final Paint paint = new Paint();
	private float lineWidth;
	private float lineOffset;
	private int tabCount = 1;
	private int position;
	private float percent;

	public LineIndicator(Context context) {
		this(context, null);
	}

	public LineIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF16A8EF);
	}

	/** Width of the line, usually the width of one tab. */
	public void setLineWidth(float width) {
		lineWidth = width;
		invalidate();
	}

	/** Where the line starts when the first tab is selected. */
	public void setLineOffset(float offset) {
		lineOffset = offset;
		invalidate();
	}

	public void setTabCount(int count) {
		tabCount = count;
		invalidate();
	}

	public void setItemCount(int count) {
		setTabCount(count);
	}

	/** The pager is at page position, moved on towards the next by percent (0 to 1). */
	public void scroll(int position, float percent) {
		// Only position is clamped: with 3 tabs, 5 becomes 2, and with 0 tabs any value becomes 0.
		// percent is stored as given.
		this.position = Math.max(0, Math.min(position, tabCount - 1));
		this.percent = percent;
		invalidate();
	}

	public void scrollTo(int position, float percent) {
		scroll(position, percent);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for 2dp of height (6px at density 3), which the parent's spec may override; width
		// takes what the parent offers.
		int height = (int) (2 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With offset 10, width 100, page 1 and percent 0.5, the line spans 160 to 260.
		float left = lineOffset + (position + percent) * lineWidth;
		canvas.drawRect(left, 0, left + lineWidth, getHeight(), paint);
	}
}
