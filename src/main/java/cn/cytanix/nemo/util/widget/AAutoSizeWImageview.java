/*
 * Measures an image view at the full width it is offered and at a height that keeps the drawable's
 * aspect ratio. It falls back to normal ImageView measuring when there is no drawable or its
 * intrinsic width is not positive.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AAutoSizeWImageview extends ImageView {

	public AAutoSizeWImageview(Context context) {
		super(context);
	}

	public AAutoSizeWImageview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AAutoSizeWImageview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int drawableWidth = drawable.getIntrinsicWidth();
			if (drawableWidth > 0) {
				// Example: an offered width of 600 px and a 300x200 drawable give 200*600/300 =
				// 400 px tall. The float cast keeps the division from truncating; the spec's size
				// is used whatever its mode.
				setMeasuredDimension(width, (int) ((float) drawable.getIntrinsicHeight() * width / drawableWidth));
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
