/*
 * Shows a count with an optional "(+n)" suffix, and can fade the suffix in from transparent to
 * opaque orange. setCount builds both strings, resets alpha and calls updateText. updateText
 * redraws and, while animating is set, posts message 250 on a handler bound to the main looper.
 * run() raises alpha and redraws until alpha reaches full opacity. The handler is dropped when the
 * view detaches and rebuilt when it attaches again.
 */
package com.cytanix.app.circle.circletide.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ToolAddTextView extends TextView implements Runnable {

	ToolAddTextView self = null;

	private Handler handler;
	private boolean animating = false;

	private String countText = ""; // 总内容
	private String numberText = ""; // 数字内容

	private int alpha = 0; // 透明度

	public ToolAddTextView(Context context) {
		super(context);
		init(context);
	}

	public ToolAddTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ToolAddTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Only the part after numberText is tinted, so the number keeps the default colour. When not
	 * animating, alpha is forced to 0xff first. While animating, the first step waits 1000 ms
	 * (alpha 0) and later steps wait 100 ms.
	 */
	private void updateText() {
		if (!animating) {
			alpha = 0xff;
		}
		SpannableString spannableString = new SpannableString(countText);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.argb(
				alpha, 0xff, 0x98, 0));
		spannableString.setSpan(span, numberText.length(),
				countText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		setText(spannableString);

		if (animating) {
			handler.sendEmptyMessageDelayed(250,
					alpha == 0 ? 1000 : 100);
		}
	}

	private void init(Context context) {

		self = this;
		handler = new TickHandler(this, context.getMainLooper());
	}

	/**
	 * Example: count 1200 with add 5 gives numberText "999" and countText "999(+5)". An add of 0
	 * or less shows only the number and turns animation off, whatever the argument says.
	 */
	public void setCount(int count, int add, boolean animating) {
		// reset alpha to 0
		alpha = 0;

		// build number text
		numberText = count > 999 ? "999" : "" + count;

		// build count text
		countText = numberText;
		if (add > 0) {
			countText += ("(" + (add > 999 ? "+999" : "+" + add) + ")");
		} else {
			animating = false;
		}
		this.animating = animating;

		updateText();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (handler == null) {
			self = this;
			handler = new TickHandler(this, getContext().getMainLooper());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Clearing the flag and removing pending 250 messages means no fade step runs after
		// detach. onAttachedToWindow creates a new handler.
		animating = false;

		handler.removeMessages(250);
		handler = null;
		self = null;
	}

	@Override
	public void run() {
		// Each step adds 0x11, so 15 steps take alpha from 0 to 0xff. At that point alpha is
		// clamped and the animation stops, and updateText then posts nothing more.
		alpha += 0x11;
		if (alpha > 0xff) {
			alpha = 0xff;
			animating = false;
		}
		updateText();
	}

}
