/*
 * Draws a circular progress indicator. Colours, text size, stroke width, max, text visibility and
 * style are read once from styled attributes. setProgress stores a clamped value and requests a
 * redraw from any thread. onDraw draws a background ring and a centred percentage, then either an
 * arc (style 0) or a filled wedge (style 1) sized in proportion to progress over max.
 */
package com.cytanix.app.circle.circlehook.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.cytanix.app.attrs.StyleableIds;

public class RoundProgressBar extends View {
	
	private Paint paint = new Paint();
	
	private int backgroundColor;

	private int progressColor;

	private int textColor; 

	private float textSize; 
	
	private float strokeWidth;

	private int max; 

	private int progress; 

	private boolean showText;

	private int style; // 0: 空心圆环, 1: 实心扇形

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// The indices in this array are fixed: 0 background colour, 1 progress colour, 2 stroke
		// width, 3 text colour, 4 text size, 5 max, 6 show text, 7 style.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup14);

		backgroundColor = mTypedArray.getColor(0, Color.parseColor("#eeeeee"));
		progressColor = mTypedArray.getColor(1, Color.parseColor("#16a8ef"));
		textColor = mTypedArray.getColor(3, 0xFF00FF00);
		textSize = mTypedArray.getDimension(4, 15);

		strokeWidth = mTypedArray.getDimension(2, 5);
		max = mTypedArray.getInteger(5, 100);
		showText = mTypedArray.getBoolean(6, true);
		style = mTypedArray.getInt(7, 0);
		mTypedArray.recycle();
	}

	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}
	
	/**
	 * Values above max are clamped, so with max 100 a progress of 150 draws as 100 and a full
	 * circle.
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			postInvalidate();
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The vertical centre also uses half the width, so the ring fills the top square of the
		// view.
		int centre = getWidth() / 2; 
		// Moving the radius in by half the stroke keeps the ring inside the view; a width of 200
		// with stroke 10 gives radius 95, so the outer edge lands at 100.
		int radius = (int) (centre - strokeWidth / 2); 
		/**
		 * 画最外层的大圆环
		 */
		paint.setColor(backgroundColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

		/**
		 * 画进度百分比
		 */
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
		// For example, progress 33 with max 200 gives 16, truncated.
		int percent = (int) (((float) progress / (float) max) * 100); // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
		float textWidth = paint.measureText(percent + "%"); 

		// The percentage is drawn only for the ring style and is hidden at 0%.
		if (showText && percent != 0 && style == 0) {
			// Adding half the text size to the baseline roughly centres the text vertically.
			canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint); 
		}

		/**
		 * 画圆弧 ，画圆环的进度
		 */

		paint.setStrokeWidth(strokeWidth); 
		paint.setColor(progressColor); 
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
		switch (style) {
		case 0: {
			paint.setStyle(Paint.Style.STROKE);
			// Integer maths sets the sweep angle, so 33 of 200 sweeps 59 degrees, starting at the
			// 3 o'clock position.
			canvas.drawArc(oval, 0, 360 * progress / max, false, paint); // 根据进度画圆弧
			break;
		}
		case 1: {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (progress != 0)
				canvas.drawArc(oval, 0, 360 * progress / max, true, paint); // 根据进度画圆弧
			break;
		}
		}
	}

}
