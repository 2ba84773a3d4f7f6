/*
 * A TextView that always reports itself as focused, so its marquee scrolls without real focus;
 * focus changes have no effect because onFocusChanged never calls the superclass.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 实现跑马灯效果的控件，在xml需要设置android:singleLine="true"
 */
public class MarqueeText extends TextView {
	public MarqueeText(Context context) {
		super(context);
	}
	
	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean isFocused() {
		return true;
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direct, Rect prevRect) {
	}
}
