/*
 * A VideoView that sizes itself from desiredWidth and desiredHeight through getDefaultSize, rather
 * than from the video's own dimensions.
 */
package com.cytanix.app.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 自定义VideoView，测量宽高
 */
public class CustomVideoView extends VideoView {
	private int desiredWidth;
	private int desiredHeight;

	public CustomVideoView(Context context) {
		super(context);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the spec's size for EXACTLY and AT_MOST, and only falls back to
		// the desired field when the spec is UNSPECIFIED, so the parent's constraints usually
		// decide the size.
		int finalWidth = getDefaultSize(desiredWidth, widthMeasureSpec);
		int finalHeight = getDefaultSize(desiredHeight, heightMeasureSpec);
		setMeasuredDimension(finalWidth, finalHeight);
	}
}
