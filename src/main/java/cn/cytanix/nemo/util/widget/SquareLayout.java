/*
 * RelativeLayout that makes its height equal its width by remeasuring itself and its children with
 * a square exact spec.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Description : 宽高一致的RelativeLayout
 */

public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize gives the spec size for AT_MOST and EXACTLY but 0 for UNSPECIFIED, so an
		// unbounded width yields a 0 by 0 layout.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));

		int childWidthSize = getMeasuredWidth();
		// Both specs use the width, e.g. a 300 px wide slot gives 300 by 300; the parent's height
		// spec is ignored.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		// Measures the children with the square specs and replaces the provisional size set above.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
