/*
 * State is a centre point, a scale and a rotation; apply turns them into the image matrix, and
 * reset, moveBy, zoomBy and rotateBy each change the state and then call it. reset runs on every
 * new drawable and size change, and the touch listener made in init drives the other calls.
 */
package cn.cytanix.nemo.util.widget.gestureImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image fitted and centred, and lets the touch listener move, zoom and
 * (when allowed) rotate it. Position is the image centre in view coordinates.
 */
public class GestureImageView extends ImageView {

	public GestureImageViewTouchListener mGestureImageViewTouchListener;

	private float mX;
	private float mY;
	private float mScale = 1f;
	private float mFitScale = 1f;
	private float mRotation;
	private boolean mCanRotate;
	private boolean mGalleryView;

	public GestureImageView(Context context) {
		super(context);
		init();
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setScaleType(ScaleType.MATRIX);
		mGestureImageViewTouchListener = new GestureImageViewTouchListener(this);
		setOnTouchListener(mGestureImageViewTouchListener);
	}

	public void setIsCanRomate(boolean canRotate) {
		mCanRotate = canRotate;
	}

	public void setIsGalleryView(boolean galleryView) {
		mGalleryView = galleryView;
	}

	boolean isCanRotate() {
		return mCanRotate;
	}

	boolean isGalleryView() {
		return mGalleryView;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		reset();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		reset();
	}

	/**
	 * Back to the image fitted into the view, centred and unrotated.
	 */
	void reset() {
		Drawable drawable = getDrawable();
		// Before layout the width is 0 and nothing happens; onSizeChanged calls reset again once
		// there is a size.
		if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		// The smaller ratio makes the whole image fit: a 2160x1080 image in a 1080x1920 view gives
		// min(0.5, 1.78) = 0.5.
		mFitScale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
		mScale = mFitScale;
		mRotation = 0;
		mX = getWidth() / 2f;
		mY = getHeight() / 2f;
		apply();
	}

	void apply() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		Matrix matrix = new Matrix();
		// Order matters: centre the image on the origin, scale and rotate about that point, then
		// move it to (mX, mY), so the state point is exactly where the image centre lands.
		matrix.postTranslate(-drawable.getIntrinsicWidth() / 2f, -drawable.getIntrinsicHeight() / 2f);
		matrix.postScale(mScale, mScale);
		matrix.postRotate(mRotation);
		matrix.postTranslate(mX, mY);
		setImageMatrix(matrix);
	}

	void moveBy(float dx, float dy) {
		mX += dx;
		mY += dy;
		apply();
	}

	/**
	 * Zooms by factor around the focus point, never below the fitted size.
	 */
	void zoomBy(float factor, float focusX, float focusY) {
		float scale = Math.max(mFitScale, mScale * factor);
		factor = scale / mScale;
		// Keeps the focus point fixed on screen: with focus 100, centre 300 and factor 2, the
		// centre moves to 500.
		mX = focusX + (mX - focusX) * factor;
		mY = focusY + (mY - focusY) * factor;
		mScale = scale;
		// Back at the fitted size the image is recentred, so no offset is left over from zooming
		// out around an off-centre point.
		if (mScale == mFitScale) {
			mX = getWidth() / 2f;
			mY = getHeight() / 2f;
		}
		apply();
	}

	void rotateBy(float degrees) {
		mRotation += degrees;
		apply();
	}

	boolean isZoomed() {
		return mScale > mFitScale;
	}

	float getFitScale() {
		return mFitScale;
	}

	public float getImageX() {
		return mX;
	}

	public float getImageY() {
		return mY;
	}

	public int getScaledWidth() {
		Drawable drawable = getDrawable();
		return drawable == null ? 0 : Math.round(drawable.getIntrinsicWidth() * mScale);
	}

	public int getScaledHeight() {
		Drawable drawable = getDrawable();
		return drawable == null ? 0 : Math.round(drawable.getIntrinsicHeight() * mScale);
	}

	/**
	 * Width the image takes on screen, its height when turned a quarter.
	 */
	public float getRomateImageWidth() {
		// Rounds to the nearest quarter turn; an odd count, as for 90 or -90 (where -1 % 2 is -1,
		// still non-zero), swaps width and height.
		boolean quarter = Math.round(mRotation / 90) % 2 != 0;
		return quarter ? getScaledHeight() : getScaledWidth();
	}
}
