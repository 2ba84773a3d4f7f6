/*
 * Handles touches on ClickableSpans in a TextView. A press highlights the span under the finger,
 * and a release within 500 ms clears the highlight and fires the span's onClick. A cancel or a
 * later release only clears the highlight. One lazily created instance is shared by every view
 * that installs it, so the press position, the press time and both colors are shared state; the
 * views in this package set the colors just before installing it.
 */
package com.cytanix.app.widgets.clicktextview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickLinkMovementMethod extends LinkMovementMethod {
	
	private static ClickLinkMovementMethod instance;
	/**
	 * Press time and position are written only on ACTION_DOWN over a span, and they are read on
	 * the following UP or CANCEL.
	 */
	private long pressTime;
	private int pressX;
	private int pressY;
	public int backgroundColor; // 点击后恢复背景色
	public int pressedColor; // 被点击的文字背景色

	public static ClickLinkMovementMethod getInstance(){
		if(null == instance)
			instance = new ClickLinkMovementMethod();
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
			// 获取点击位置x和y
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Converts view coordinates to layout coordinates: for a touch at x 50 with total left
			// padding 10 and scroll 0, the layout x is 40.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			// 取消时使用按下时的位置
			if(action == MotionEvent.ACTION_CANCEL) {
				x = pressX;
				y = pressY;
			}
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// Only the first span found at the offset is used when several spans overlap there.
			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					// 去除背景色，按下不足500ms时响应ClickableSpan的点击事件
					if (System.currentTimeMillis() - pressTime < 500L) {
						// Each state change adds a new BackgroundColorSpan over the span's range
						// rather than removing the earlier one.
						buffer.setSpan(new BackgroundColorSpan(backgroundColor), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 在这里定义文字的点击效果即背景色
						link[0].onClick(widget);
					} else {
						buffer.setSpan(new BackgroundColorSpan(backgroundColor), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				} else if (action == MotionEvent.ACTION_DOWN) {
					// 设置背景色
					buffer.setSpan(new BackgroundColorSpan(pressedColor), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The selection covers the pressed span, and it is removed only on a release
					// away from any span.
					Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
					pressTime = System.currentTimeMillis();
					pressX = x;
					pressY = y;
				} else {
					buffer.setSpan(new BackgroundColorSpan(backgroundColor), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Returning true consumes the event. With no span at the offset, the method falls
				// through to return false.
				return true;
			} else if (action == MotionEvent.ACTION_UP) {
				// 手指移出链接后抬起时，恢复按下时链接的背景色
				int pressOff = layout.getOffsetForHorizontal(layout.getLineForVertical(pressY), pressX);
				// The span is looked up at pressX and pressY, which are already in layout
				// coordinates, so padding and scroll are not applied again.
				ClickableSpan[] pressed = buffer.getSpans(pressOff, pressOff, ClickableSpan.class);
				if (pressed.length != 0) {
					buffer.setSpan(new BackgroundColorSpan(backgroundColor), buffer.getSpanStart(pressed[0]), buffer.getSpanEnd(pressed[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				Selection.removeSelection(buffer);
			}
		} else {
			return super.onTouchEvent(widget, buffer, event);
		}
		return false;
	}
}
