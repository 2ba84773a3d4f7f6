/*
 * Makes a mutable ARGB_8888 copy of a bitmap and fills a rectangle of one color over it. The
 * source bitmap is left untouched.
 */
package cn.cytanix.nemo.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawUtil {

	/**
	 * A copy of the bitmap with a layer of color over it, inset by padding pixels on each side.
	 */
	public static Bitmap darwShadow(Bitmap bitmap, int color, int padding) {
		Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setColor(color);
		canvas.drawRect(padding, padding, result.getWidth() - padding, result.getHeight() - padding, paint);
		return result;
	}
}
