/*
 * Reads seven XML attributes for spacing, corner radius, border, margins and column count into
 * fields, and builds Universal Image Loader display options that cache bitmaps in memory as
 * ARGB_8888. Both constructors take an AttributeSet and run the same two steps in the same order.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cytanix.app.attrs.StyleableIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FourImageLayout extends RelativeLayout {
	private int imageSpacing, rowSpacing, cornerRadius, borderWidth;
	private int marginTop, marginLeft;
	private int columnCount = 4;
	private Context context;
	private DisplayImageOptions displayOptions;
	
	public FourImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context field must be set before readAttributes, because that method obtains the
		// styled attributes through it.
		this.context = context;
		readAttributes(attrs);
		initDisplayOptions();
	}
	
	public FourImageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		readAttributes(attrs);
		initDisplayOptions();
	}
	
	private void initDisplayOptions() {
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
	}

	private void readAttributes(AttributeSet attrs) {
		// Values are read by position in the styleable array, so indices 0 to 6 must match that
		// array's order; missing dimensions default to 0 and the column count defaults to 4.
		TypedArray styleAttrs = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup09);
		imageSpacing = styleAttrs.getDimensionPixelOffset(0, 0);
		rowSpacing = styleAttrs.getDimensionPixelOffset(1, 0);
		cornerRadius = styleAttrs.getDimensionPixelOffset(2, 0);
		borderWidth = styleAttrs.getDimensionPixelOffset(3, 0);
		marginTop = styleAttrs.getDimensionPixelOffset(4, 0);
		marginLeft = styleAttrs.getDimensionPixelOffset(5, 0);
		columnCount = styleAttrs.getInteger(6, 4);
		// The TypedArray is recycled only after all seven values have been copied into fields.
		styleAttrs.recycle();
	}

}
