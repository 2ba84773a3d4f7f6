/*
 * Gallery that draws each child card with a transform worked out from the card's horizontal
 * distance to the gallery's centre. That distance becomes one effect value between -1 and 1, and
 * this value drives saturation, Y-axis rotation and scale, so a centred card keeps its full size
 * and colour. The setters only store values, which the next child transformation reads.
 */
package cn.cytanix.fishbowl.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover-flow gallery: the further a card is from the centre, the smaller, more turned and less
 * saturated it is drawn, reaching the unselected values at the action distance.
 */
public class FancyCoverFlow extends Gallery {

	/** Action distance that is half the gallery's width. */
	private static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

	private float unselectedSaturation = 1.0f;
	private float unselectedScale = 1.0f;
	private int maxRotation;
	private float scaleDownGravity = 0.5f;
	private int actionDistance = ACTION_DISTANCE_AUTO;
	private final Camera camera = new Camera();

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without this the Gallery never calls getChildStaticTransformation, and no card would be
		// scaled, turned or greyed.
		setStaticTransformationsEnabled(true);
	}

	/** Saturation of a card at the action distance, from 0 (grey) to 1. */
	public void setUnselectedSaturation(float saturation) {
		unselectedSaturation = saturation;
	}

	/** Scale of a card at the action distance. */
	public void setUnselectedScale(float scale) {
		unselectedScale = scale;
	}

	/** Rotation in degrees of a card at the action distance. */
	public void setMaxRotation(int rotation) {
		maxRotation = rotation;
	}

	/** Where a card shrinks towards: 0 its top, 1 its bottom. */
	public void setScaleDownGravity(float gravity) {
		scaleDownGravity = gravity;
	}

	/** Distance in pixels from the centre at which the unselected values are reached. */
	public void setActionDistance(int distance) {
		actionDistance = distance;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int distance = actionDistance == ACTION_DISTANCE_AUTO ? getWidth() / 2 : actionDistance;
		float offset = (child.getLeft() + child.getWidth() / 2f) - getWidth() / 2f;
		// Worked example: a gallery 1000 wide with the automatic distance gives 500; a card at
		// left 600 and 200 wide centres at 700, so offset 200 and effect 0.4. A zero distance
		// gives effect 0 instead of dividing by zero, and cards beyond the distance clamp to plus
		// or minus 1.
		float effect = distance == 0 ? 0 : Math.max(-1f, Math.min(1f, offset / distance));

		ColorMatrix colorMatrix = new ColorMatrix();
		// With unselected saturation 0.2 and effect 0.4 this is 1 - 0.4 * 0.8 = 0.68; the sign of
		// effect is dropped, so both sides fade alike.
		colorMatrix.setSaturation(1 - Math.abs(effect) * (1 - unselectedSaturation));
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		child.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		if (maxRotation != 0) {
			camera.save();
			camera.rotateY(-effect * maxRotation);
			camera.getMatrix(matrix);
			camera.restore();
			// Shifting to the card's centre before the rotation and back after makes the card turn
			// about its centre instead of its top-left corner.
			matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
			matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		}
		float scale = 1 - Math.abs(effect) * (1 - unselectedScale);
		// With unselected scale 0.5 and effect 0.4, scale is 1 - 0.4 * 0.5 = 0.8, pivoting at the
		// horizontal centre and at height times scaleDownGravity.
		matrix.postScale(scale, scale, child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
		return true;
	}

	public static class LayoutParams extends Gallery.LayoutParams {

		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}
}
