/*
 * The constructor styles the badge as white 10sp text on a rounded red GradientDrawable, then
 * splices it into the target's place: the target leaves its parent, a FrameLayout is put in at the
 * same index with the target's old layout params, and the target and the badge go inside it.
 * applyLayout turns the chosen corner and margins into FrameLayout gravity and margins, and every
 * setter runs it again.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count shown over a corner of another view. The target is moved into a frame
 * together with the badge; the badge starts hidden.
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private int mPosition = POSITION_TOP_RIGHT;
	private int mHorizontalMargin;
	private int mVerticalMargin;

	public BadgeView(Context context, View target) {
		super(context);
		setTextColor(Color.WHITE);
		setTextSize(10);
		setGravity(Gravity.CENTER);
		// 3dp in pixels: on a density-2 screen this is 6px, giving 12px side padding and a 24px
		// corner radius.
		int padding = (int) (3 * getResources().getDisplayMetrics().density);
		setPadding(padding * 2, 0, padding * 2, 0);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(padding * 4);
		setBackgroundDrawable(background);
		setVisibility(GONE);
		ViewGroup parent = (ViewGroup) target.getParent();
		// A target without a parent is left alone and the badge is added nowhere, so it cannot
		// show.
		if (parent != null) {
			ViewGroup.LayoutParams params = target.getLayoutParams();
			int index = parent.indexOfChild(target);
			parent.removeView(target);
			FrameLayout frame = new FrameLayout(context);
			parent.addView(frame, index, params);
			// The old params now belong to the frame, so the target itself is re-added with
			// wrap_content inside it.
			frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			frame.addView(this);
		}
		applyLayout();
	}

	public void setBadgePosition(int position) {
		mPosition = position;
		applyLayout();
	}

	public void setBadgeMargin(int horizontal, int vertical) {
		mHorizontalMargin = horizontal;
		mVerticalMargin = vertical;
		applyLayout();
	}

	private void applyLayout() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		switch (mPosition) {
		case POSITION_TOP_LEFT:
			params.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			params.gravity = Gravity.CENTER;
			break;
		// Unknown position values fall back to top right, the default.
		default:
			params.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		params.setMargins(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
		setLayoutParams(params);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
