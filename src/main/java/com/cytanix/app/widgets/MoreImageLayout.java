/*
 * Arranges 2 to 7 square ImageViews in a RelativeLayout: one large image on the left, with one or
 * two columns of smaller images to its right, as chosen by the mode read from XML attributes. On
 * each measure pass with a nonzero width, onMeasure stores the width and calls layoutImages. That
 * method recomputes sizes and margins from the width and the two spacing values, builds the views
 * and rules on the first call, attaches them, sets a click listener for each slot and applies any
 * bitmaps. RelativeLayout's own measuring then runs over the attached children.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytanix.app.attrs.StyleableIds;

import java.util.ArrayList;

public class MoreImageLayout extends RelativeLayout
{

	/**
	 * Images by slot index. When this is non-null, layoutImages reads the entries 0 to
	 * mImageCount-1, so the list must hold at least that many; a null entry leaves that slot's
	 * current image.
	 */
	private ArrayList<Bitmap> bitmaps;

	private Context context;
	/**
	 * Parallel arrays indexed by image slot, created together on the first layout pass and reused
	 * afterwards; slot 0 is always the large square at the left.
	 */
	private ImageView[] mImageViews;
	private LayoutParams[] mParams;
	/**
	 * Number of slots for the current mode. It stays 0 until a pass with a nonzero width runs, and
	 * also for a mode outside 2 to 7, which attaches nothing.
	 */
	private int mImageCount;

	/** 布局模式，在xml文件中设置，包括2-7种 */
	private int layoutMode;

	/** 元素间横向间隙 */
	private int itemSpacing;
	/** 元素间纵向间隙 */
	private int lineSpacing;

	/** 图片容器宽度 */
	private int containerWidth;

	/** 最大图片边长 */
	private int largeSize;
	/** 中等图片边长 */
	private int smallSize;
	/** 最小图片边长 */
	private int sideSize;
	/** 图片间横向间隙 */
	private int sideMargin;
	/** 图片间纵向间隙 */
	private int verticalMargin;

	/** 是否已进行过Measure */
	private boolean measured;
	/** 宽度测量规格 */
	private int widthSpec;
	/** 高度测量规格 */
	private int heightSpec;

	ImageIndexListener listener;

	public MoreImageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.context = context;
		readAttributes(attrs);
	}

	public MoreImageLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		this.context = context;
		readAttributes(attrs);
	}

	/**
	 * 根据图片模式，进行布局
	 */
	private void layoutImages()
	{
		// Each case derives its sizes from containerWidth using integer division, so a rounding
		// remainder ends up in the margins.
		switch (layoutMode)
		{
		// Two equal squares. With width 300 and itemSpacing 10, both sizes are 290 / 2 = 145 and
		// the gap is 10; with width 301 the sizes are still 145 and the gap absorbs the extra
		// pixel, becoming 11.
		case 2:
			mImageCount = 2;
			largeSize = (containerWidth - itemSpacing) / 2;
			sideSize = (containerWidth - itemSpacing) / 2;
			sideMargin = containerWidth - largeSize - sideSize;
			// Views and params are built only while mImageViews is null, so the sizes stored in
			// LayoutParams come from the first nonzero width; later passes update only the size
			// fields.
			if (mImageViews == null)
			{
				mImageViews = new ImageView[2];
				mParams = new LayoutParams[2];

				mImageViews[0] = new ImageView(this.context);
				// Only views that another view's rule refers to get an id; the ids 1..n only have
				// to be distinct among this layout's children.
				mImageViews[0].setId(1);
				mParams[0] = new LayoutParams(largeSize, largeSize);
				mParams[0].addRule(ALIGN_PARENT_LEFT);

				mImageViews[1] = new ImageView(this.context);
				mParams[1] = new LayoutParams(sideSize, sideSize);
				mParams[1].leftMargin = sideMargin;
				mParams[1].addRule(ALIGN_PARENT_RIGHT);
				mParams[1].addRule(RIGHT_OF, mImageViews[0].getId());
			}
			break;
		// Large square on the left, with two small squares stacked on the right. With width 300
		// and both spacings 12: large = 588 / 3 = 196, side = 276 / 3 = 92, sideMargin = 12.
		case 3:
			mImageCount = 3;
			largeSize = (containerWidth * 2 + lineSpacing - itemSpacing * 2) / 3;
			sideSize = (containerWidth - itemSpacing - lineSpacing) / 3;
			sideMargin = containerWidth - largeSize - sideSize;
			// This works out to lineSpacing: 196 - 2 * 92 = 12 in the example above.
			verticalMargin = largeSize - sideSize * 2;
			if (mImageViews == null)
			{
				mImageViews = new ImageView[3];
				mParams = new LayoutParams[3];

				mImageViews[0] = new ImageView(this.context);
				mImageViews[0].setId(1);
				mParams[0] = new LayoutParams(largeSize, largeSize);
				mParams[0].addRule(ALIGN_PARENT_LEFT);

				mImageViews[1] = new ImageView(this.context);
				mImageViews[1].setId(2);
				mParams[1] = new LayoutParams(sideSize, sideSize);
				mParams[1].leftMargin = sideMargin;
				mParams[1].addRule(ALIGN_PARENT_RIGHT);
				mParams[1].addRule(ALIGN_PARENT_TOP);
				mParams[1].addRule(RIGHT_OF, mImageViews[0].getId());

				mImageViews[2] = new ImageView(this.context);
				mParams[2] = new LayoutParams(sideSize, sideSize);
				mParams[2].leftMargin = sideMargin;
				mParams[2].topMargin = verticalMargin;
				mParams[2].addRule(ALIGN_PARENT_RIGHT);
				mParams[2].addRule(ALIGN_BOTTOM, mImageViews[0].getId());
				mParams[2].addRule(BELOW, mImageViews[1].getId());
				mParams[2].addRule(RIGHT_OF, mImageViews[0].getId());
			}
			break;
		// Large square on the left, with a column of three on the right. With width 300 and both
		// spacings 12: large = 888 / 4 = 222, side = 264 / 4 = 66, sideMargin = 12, verticalMargin
		// = (222 - 198) / 2 = 12.
		case 4:
			mImageCount = 4;
			largeSize = (containerWidth * 3 - itemSpacing * 3 + lineSpacing * 2) / 4;
			sideSize = (containerWidth - itemSpacing - lineSpacing * 2) / 4;
			sideMargin = containerWidth - largeSize - sideSize;
			verticalMargin = (largeSize - sideSize * 3) / 2;
			if (mImageViews == null)
			{
				mImageViews = new ImageView[4];
				mParams = new LayoutParams[4];

				mImageViews[0] = new ImageView(this.context);
				mImageViews[0].setId(1);
				mParams[0] = new LayoutParams(largeSize, largeSize);
				mParams[0].addRule(ALIGN_PARENT_LEFT);

				mImageViews[1] = new ImageView(this.context);
				mImageViews[1].setId(2);
				mParams[1] = new LayoutParams(sideSize, sideSize);
				mParams[1].leftMargin = sideMargin;
				mParams[1].addRule(ALIGN_PARENT_RIGHT);
				mParams[1].addRule(ALIGN_PARENT_TOP);
				mParams[1].addRule(RIGHT_OF, mImageViews[0].getId());

				// Slot 3 is created before slot 2 because slot 2's ABOVE rule reads slot 3's id,
				// and a null view there would throw.
				mImageViews[3] = new ImageView(this.context);
				mImageViews[3].setId(3);
				mParams[3] = new LayoutParams(sideSize, sideSize);
				mParams[3].leftMargin = sideMargin;
				mParams[3].addRule(ALIGN_PARENT_RIGHT);
				mParams[3].addRule(ALIGN_BOTTOM, mImageViews[0].getId());
				mParams[3].addRule(RIGHT_OF, mImageViews[0].getId());
				mImageViews[2] = new ImageView(this.context);

				mParams[2] = new LayoutParams(sideSize, sideSize);
				mParams[2].topMargin = verticalMargin;
				mParams[2].bottomMargin = verticalMargin;
				mParams[2].leftMargin = sideMargin;
				mParams[2].addRule(ALIGN_PARENT_RIGHT);
				mParams[2].addRule(BELOW, mImageViews[1].getId());
				mParams[2].addRule(ABOVE, mImageViews[3].getId());
				mParams[2].addRule(RIGHT_OF, mImageViews[0].getId());
			}
			break;
		// Large square on the left, with a two-by-two grid to its right. Slots 1 and 2 form the
		// inner column from top to bottom, and slots 3 and 4 the outer column. With width 300 and
		// both spacings 10: large = 145, side = small = 270 / 4 = 67, sideMargin = 21 / 2 = 10,
		// verticalMargin = 11 / 2 = 5.
		case 5:
			mImageCount = 5;
			largeSize = (containerWidth - itemSpacing * 2 + lineSpacing) / 2;
			sideSize = (containerWidth - itemSpacing * 2 - lineSpacing) / 4;
			smallSize = (containerWidth - itemSpacing * 2 - lineSpacing) / 4;
			sideMargin = (containerWidth - largeSize - sideSize - smallSize) / 2;
			verticalMargin = (largeSize - sideSize * 2) / 2;
			if (mImageViews == null)
			{
				mImageViews = new ImageView[5];
				mParams = new LayoutParams[5];

				mImageViews[0] = new ImageView(this.context);
				mImageViews[0].setId(1);
				mParams[0] = new LayoutParams(largeSize, largeSize);
				mParams[0].addRule(ALIGN_PARENT_LEFT);

				// The outer column gets its ids before slots 1 and 2 are built, because their
				// LEFT_OF rules read slots 3 and 4.
				mImageViews[3] = new ImageView(this.context);
				mImageViews[3].setId(2);
				mParams[3] = new LayoutParams(sideSize, sideSize);
				mParams[3].leftMargin = sideMargin;
				mParams[3].addRule(ALIGN_PARENT_RIGHT);
				mParams[3].addRule(ALIGN_PARENT_TOP);

				mImageViews[4] = new ImageView(this.context);
				mImageViews[4].setId(3);
				mParams[4] = new LayoutParams(sideSize, sideSize);
				mParams[4].leftMargin = sideMargin;
				mParams[4].topMargin = verticalMargin;
				mParams[4].addRule(ALIGN_PARENT_RIGHT);
				mParams[4].addRule(ALIGN_BOTTOM, mImageViews[0].getId());
				mParams[4].addRule(BELOW, mImageViews[3].getId());

				mImageViews[1] = new ImageView(this.context);
				mImageViews[1].setId(4);
				mParams[1] = new LayoutParams(smallSize, smallSize);
				mParams[1].leftMargin = sideMargin;
				mParams[1].addRule(ALIGN_PARENT_TOP);
				mParams[1].addRule(RIGHT_OF, mImageViews[0].getId());
				mParams[1].addRule(LEFT_OF, mImageViews[3].getId());

				mImageViews[2] = new ImageView(this.context);
				mParams[2] = new LayoutParams(sideSize, sideSize);
				mParams[2].leftMargin = sideMargin;
				mParams[2].topMargin = verticalMargin;
				mParams[2].addRule(ALIGN_BOTTOM, mImageViews[0].getId());
				mParams[2].addRule(RIGHT_OF, mImageViews[0].getId());
				mParams[2].addRule(BELOW, mImageViews[1].getId());
				mParams[2].addRule(LEFT_OF, mImageViews[4].getId());
			}
			break;
		// Inner column: two small squares, slots 1 and 2. Outer column: three side squares, slots
		// 3 to 5. With width 330 and both spacings 11: large = 1925 / 11 = 175, side = 561 / 11 =
		// 51, small = 902 / 11 = 82, sideMargin = 22 / 2 = 11, verticalMargin = 11 / 2 = 5. The
		// middle outer slot 4 also uses that margin above and below.
		case 6:
			mImageCount = 6;
			largeSize = (containerWidth * 6 - itemSpacing * 12 + lineSpacing * 7) / 11;
			sideSize = (containerWidth * 2 - itemSpacing * 4 - lineSpacing * 5) / 11;
			smallSize = (containerWidth * 3 - itemSpacing * 6 - lineSpacing * 2) / 11;
			sideMargin = (containerWidth - largeSize - sideSize - smallSize) / 2;
			verticalMargin = (largeSize - smallSize * 2) / 2;
			if (mImageViews == null)
			{
				mImageViews = new ImageView[6];
				mParams = new LayoutParams[6];

				mImageViews[0] = new ImageView(this.context);
				mImageViews[0].setId(1);
				mParams[0] = new LayoutParams(largeSize, largeSize);
				mParams[0].addRule(ALIGN_PARENT_LEFT);

				mImageViews[3] = new ImageView(this.context);
				mImageViews[3].setId(2);
				mParams[3] = new LayoutParams(sideSize, sideSize);
				mParams[3].leftMargin = sideMargin;
				mParams[3].addRule(ALIGN_PARENT_RIGHT);
				mParams[3].addRule(ALIGN_PARENT_TOP);

				mImageViews[5] = new ImageView(this.context);
				mImageViews[5].setId(3);
				mParams[5] = new LayoutParams(sideSize, sideSize);
				mParams[5].leftMargin = sideMargin;
				mParams[5].addRule(ALIGN_PARENT_RIGHT);
				mParams[5].addRule(ALIGN_BOTTOM, mImageViews[0].getId());

				mImageViews[4] = new ImageView(this.context);
				mParams[4] = new LayoutParams(sideSize, sideSize);
				mParams[4].leftMargin = sideMargin;
				mParams[4].topMargin = verticalMargin;
				mParams[4].bottomMargin = verticalMargin;
				mParams[4].addRule(ALIGN_PARENT_RIGHT);
				mParams[4].addRule(ABOVE, mImageViews[5].getId());
				mParams[4].addRule(BELOW, mImageViews[3].getId());

				mImageViews[1] = new ImageView(this.context);
				mImageViews[1].setId(4);
				mParams[1] = new LayoutParams(smallSize, smallSize);
				mParams[1].leftMargin = sideMargin;
				mParams[1].addRule(ALIGN_PARENT_TOP);
				mParams[1].addRule(RIGHT_OF, mImageViews[0].getId());
				mParams[1].addRule(LEFT_OF, mImageViews[3].getId());
				mImageViews[2] = new ImageView(this.context);
				mParams[2] = new LayoutParams(smallSize, smallSize);
				mParams[2].leftMargin = sideMargin;
				mParams[2].topMargin = verticalMargin;
				mParams[2].addRule(ALIGN_BOTTOM, mImageViews[0].getId());
				mParams[2].addRule(RIGHT_OF, mImageViews[0].getId());
				mParams[2].addRule(BELOW, mImageViews[1].getId());
				mParams[2].addRule(LEFT_OF, mImageViews[5].getId());
			}
			break;
		// Inner column: slots 1 to 3. Outer column: slots 4 to 6. All six share one size. With
		// width 300 and both spacings 10: large = 880 / 5 = 176, small = 260 / 5 = 52, sideMargin
		// = 10, verticalMargin = (176 - 156) / 2 = 10, so three squares and two gaps fill exactly
		// 176.
		case 7:
			mImageCount = 7;
			largeSize = (containerWidth * 3 - itemSpacing * 6 + lineSpacing * 4) / 5;
			sideSize = (containerWidth - itemSpacing * 2 - lineSpacing * 2) / 5;
			smallSize = (containerWidth - itemSpacing * 2 - lineSpacing * 2) / 5;
			sideMargin = (containerWidth - largeSize - sideSize - smallSize) / 2;
			verticalMargin = (largeSize - smallSize * 3) / 2;
			if (mImageViews == null)
			{
				mImageViews = new ImageView[7];
				mParams = new LayoutParams[7];

				mImageViews[0] = new ImageView(this.context);
				mImageViews[0].setId(1);
				mParams[0] = new LayoutParams(largeSize, largeSize);
				mParams[0].addRule(ALIGN_PARENT_LEFT);

				mImageViews[4] = new ImageView(this.context);
				mImageViews[4].setId(2);
				mParams[4] = new LayoutParams(sideSize, sideSize);
				mParams[4].leftMargin = sideMargin;
				mParams[4].addRule(ALIGN_PARENT_RIGHT);
				mParams[4].addRule(ALIGN_PARENT_TOP);

				mImageViews[6] = new ImageView(this.context);
				mImageViews[6].setId(3);
				mParams[6] = new LayoutParams(sideSize, sideSize);
				mParams[6].leftMargin = sideMargin;
				mParams[6].addRule(ALIGN_PARENT_RIGHT);
				mParams[6].addRule(ALIGN_BOTTOM, mImageViews[0].getId());

				mImageViews[5] = new ImageView(this.context);
				mParams[5] = new LayoutParams(sideSize, sideSize);
				mImageViews[5].setId(4);
				mParams[5].leftMargin = sideMargin;
				mParams[5].topMargin = verticalMargin;
				mParams[5].bottomMargin = verticalMargin;
				mParams[5].addRule(ALIGN_PARENT_RIGHT);
				mParams[5].addRule(ABOVE, mImageViews[6].getId());
				mParams[5].addRule(BELOW, mImageViews[4].getId());

				mImageViews[1] = new ImageView(this.context);
				mImageViews[1].setId(5);
				mParams[1] = new LayoutParams(smallSize, smallSize);
				mParams[1].leftMargin = sideMargin;
				mParams[1].addRule(ALIGN_PARENT_TOP);
				mParams[1].addRule(RIGHT_OF, mImageViews[0].getId());
				mParams[1].addRule(LEFT_OF, mImageViews[4].getId());
				
				mImageViews[3] = new ImageView(this.context);
				mParams[3] = new LayoutParams(smallSize, smallSize);
				mImageViews[3].setId(6);
				mParams[3].leftMargin = sideMargin;
				mParams[3].addRule(ALIGN_BOTTOM, mImageViews[0].getId());
				mParams[3].addRule(RIGHT_OF, mImageViews[0].getId());
				mParams[3].addRule(LEFT_OF, mImageViews[6].getId());
				
				mImageViews[2] = new ImageView(this.context);
				mParams[2] = new LayoutParams(smallSize, smallSize);
				mParams[2].leftMargin = sideMargin;
				mParams[2].topMargin = verticalMargin;
				mParams[2].bottomMargin = verticalMargin;
				mParams[2].addRule(RIGHT_OF, mImageViews[0].getId());
				mParams[2].addRule(LEFT_OF, mImageViews[5].getId());
				mParams[2].addRule(BELOW, mImageViews[1].getId());
				mParams[2].addRule(ABOVE, mImageViews[3].getId());
			}
			break;
		}

		// Views are attached once; every pass sets new click listeners and reapplies any
		// change to bitmaps.
		if (mImageCount > 0 && mImageViews[0].getParent() != this)
			removeAllViews();
		// The check above removes any other children, such as ones inflated from XML, before the
		// first attach. The mImageCount > 0 test keeps mImageViews[0] from being read while the
		// arrays are still null.
		for (int i = 0; i < mImageCount; i++)
		{
			mImageViews[i].setOnClickListener(new ImageClickListener(this, i));
			if (mImageViews[i].getParent() != this)
				addView(mImageViews[i], mParams[i]);
			if (bitmaps != null)
			{
				// The list is read by slot index, so the entry at i belongs to slot i in the
				// arrangement of the current mode.
				Bitmap bitmap = bitmaps.get(i);
				if (bitmap != null)
				{
					mImageViews[i].setImageBitmap(bitmap);
				}
			}
		}

	}

	/**
	 * 获取布局模式，间隙信息
	 */
	private void readAttributes(AttributeSet attrs)
	{
		// Indices 0, 1 and 2 of this attribute group are read as itemSpacing, lineSpacing and
		// layoutMode.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup12);
		itemSpacing = a.getDimensionPixelOffset(0, 0);
		lineSpacing = a.getDimensionPixelOffset(1, 0);
		// With no mode set, the default is the two-image arrangement.
		layoutMode = a.getInteger(2, 2);
		// The TypedArray must be recycled after reading.
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		measured = true;
		widthSpec = widthMeasureSpec;
		heightSpec = heightMeasureSpec;

		// Only the size part of the spec is used; the mode is ignored, so the layout always fills
		// whatever width the parent offers.
		containerWidth = MeasureSpec.getSize(widthMeasureSpec);
		// A zero width would give zero or negative sizes, and those would be stored permanently
		// when the views are first built, so that pass is skipped.
		if (containerWidth != 0)
			layoutImages();

		// Runs after layoutImages so that RelativeLayout measures children that are already
		// attached with their rules in place.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
