// Stand-in for android-gif-drawable's GifImageView (its GIF decoder is native Android code that
// doesn't load on the JVM): a plain image view that shows the image (a GIF's first frame).
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

	private int loopCount;

	public GifImageView(Context context) {
		super(context);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageBytes(byte[] bytes) {
		Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
		setImageBitmap(bitmap);
	}

	/** How often the animation runs (0: endless); kept, since only the first frame is shown. */
	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
	}

	/**
	 * Images from setImageBytes are plain bitmaps, not Animatable, so play and stop do nothing
	 * here, unlike the library's GifDrawable.
	 */
	public void play() {
		Drawable drawable = getDrawable();
		if (drawable instanceof Animatable) {
			((Animatable) drawable).start();
		}
	}

	public void stop() {
		Drawable drawable = getDrawable();
		if (drawable instanceof Animatable) {
			((Animatable) drawable).stop();
		}
	}
}
