/*
 * Draws a light track arc and a coloured arc over it with the same centre and radius, plus an
 * optional bitmap centred on the end of the coloured arc. The radius is reduced by the stroke
 * width and half the icon width, so both stay inside the view.
 */
package com.cytanix.app.widgets.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress gauge: a 270 degree track, open at the bottom, filled clockwise to the progress
 * (0 to 100) with an icon at the end of the fill.
 */
public class ArcView extends View {

	/**
	 * Canvas angles start at 3 o'clock and grow clockwise. So 135 is lower left, and the 270
	 * degree sweep ends at 45, lower right, leaving the bottom quarter open.
	 */
	private static final float START_ANGLE = 135;
	private static final float SWEEP_ANGLE = 270;

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private Bitmap icon;
	private float progress;

	public ArcView(Context context) {
		this(context, null);
	}

	public ArcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both arcs use 8 dp strokes with round caps, so their ends are rounded.
		float stroke = 8 * getResources().getDisplayMetrics().density;
		for (Paint paint : new Paint[] { trackPaint, arcPaint }) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(stroke);
			paint.setStrokeCap(Paint.Cap.ROUND);
		}
		trackPaint.setColor(0xFFEEEEEE);
		arcPaint.setColor(0xFF43B1F0);
	}

	public void setArcColor(int color) {
		arcPaint.setColor(color);
		invalidate();
	}

	public void setTrackColor(int color) {
		trackPaint.setColor(color);
		invalidate();
	}

	public void setIconResource(int resId) {
		icon = BitmapFactory.decodeResource(getResources(), resId);
		invalidate();
	}

	/** @param progress percent of the track to fill, 0 to 100 */
	public void setProgress(float progress) {
		// Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (120 * getResources().getDisplayMetrics().density);
		int width = resolveSize(size, widthMeasureSpec);
		// Prefers a 120 dp square; the height never asks for more than the resolved width.
		setMeasuredDimension(width, resolveSize(Math.min(width, size), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = trackPaint.getStrokeWidth() + (icon != null ? icon.getWidth() / 2f : 0);
		float radius = Math.min(getWidth(), getHeight()) / 2f - inset;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
		canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
		// At progress 50 the sweep is 135, so the fill ends at 270 degrees, the top centre.
		float sweep = SWEEP_ANGLE * progress / 100;
		canvas.drawArc(bounds, START_ANGLE, sweep, false, arcPaint);
		if (icon != null) {
			double end = Math.toRadians(START_ANGLE + sweep);
			// The point on the circle at the end angle: at 270 degrees cos is 0 and sin is -1,
			// giving (cx, cy - radius), the top.
			float x = (float) (cx + radius * Math.cos(end));
			float y = (float) (cy + radius * Math.sin(end));
			canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
		}
	}
}
