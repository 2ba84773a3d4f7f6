/*
 * TextView that finds the link span under a touch from its layout and consumes the whole gesture
 * on that span; touches anywhere else go to the normal TextView handling.
 */
package cn.cytanix.nemo.util.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView whose link spans open on tap, while touches on plain text go on to the view's own
 * click handling (such as a row's long click).
 */
public class LinkTextView extends TextView {

	public LinkTextView(Context context) {
		super(context);
	}

	public LinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ClickableSpan link = linkAt(event);
		if (link != null) {
			// DOWN and MOVE over a link are consumed as well, so the view starts no press or long
			// click of its own; only UP fires the link.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				link.onClick(this);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	private ClickableSpan linkAt(MotionEvent event) {
		Layout layout = getLayout();
		if (!(getText() instanceof Spanned) || layout == null) {
			return null;
		}
		// Turns view coordinates into layout coordinates: the total padding, including any
		// compound drawables, is taken off and the scroll is added back.
		int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
		int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
		int line = layout.getLineForVertical(y);
		int offset = layout.getOffsetForHorizontal(line, x);
		// A zero-length range returns the spans that cover that offset. getOffsetForHorizontal
		// gives the nearest character, so a tap past the end of a line can still hit the last link
		// on it. When spans overlap, the first one returned wins.
		ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
		return links.length > 0 ? links[0] : null;
	}
}
