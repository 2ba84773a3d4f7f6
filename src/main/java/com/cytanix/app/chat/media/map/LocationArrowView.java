/*
 * Draws an arrow bitmap centered horizontally near the top of the view.
 */
package com.cytanix.app.chat.media.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public class LocationArrowView extends View {

	/**
	 * Static, so every instance shares the last computed offsets and the bitmap decoded by the
	 * latest constructor.
	 */
	public static int offsetX;
	public static int offsetY;
	public static Bitmap arrowBitmap;
	
	public LocationArrowView(Context context, int drawableId) {
		super(context);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 箭头画在视图上方0.6高度区域的中心处
		offsetX = getWidth()/2 - arrowBitmap.getWidth()/2;
		// Integer division truncates: height 995 gives 99, then 594, then 297, minus half the
		// arrow height.
		offsetY = getHeight()/10*6/2 - arrowBitmap.getHeight()/2;
		canvas.drawBitmap(arrowBitmap, offsetX, offsetY, null);
	}
	
}
