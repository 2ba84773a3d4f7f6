/*
 * Joins a list of ClickSegments into one text separated by ", ", giving each clickable segment its
 * own span. It optionally installs the shared ClickLinkMovementMethod. A null or empty list leaves
 * the current text and listener unchanged.
 */
package com.cytanix.app.widgets.clicktextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 注意：
 * @see {@link ClickTextView}
 * @see {@link #setMoreTextContent(ArrayList, TextClickListener, boolean, Object[])}
 */
public class MoreTextClickTextView extends ClickTextView {

	public MoreTextClickTextView(Context context) {
		super(context);
	}

	public MoreTextClickTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MoreTextClickTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMoreTextContent(ArrayList<ClickSegment> texts, TextClickListener clickListener, boolean linkMovement, Object[] clickExtraArgs) {
		if(null != texts) {
			int count = texts.size();
			if(count > 0) {
				if(null != clickListener) {
					setIOnTextClick(clickListener);
				}
				
				setText("");

				SpannableStringBuilder builder = new SpannableStringBuilder();
				// clickIndex counts only clickable segments. For segments A clickable, B plain and
				// C clickable, the text is "A, B, C", with A reporting index 0 and C reporting
				// index 1.
				for (int i = 0, clickIndex = 0; i < count; i++) {
					ClickSegment segment = texts.get(i);
					SpannableString text = null;
					if(segment.text instanceof SpannableString) {
						text = (SpannableString) segment.text;
					} else {
						// Text that is not spannable is wrapped in a new SpannableString. A
						// SpannableString is used as it is, so the span is set on that object
						// itself.
						text = new SpannableString(segment.text);
					}
					if(null != text) {
						if(segment.clickable) {
							TextClickSpan clickText = getClickText(clickIndex++, clickExtraArgs);
							// A color of 0 keeps the normal color that getClickText has already
							// set.
							if(segment.color != 0) {
								clickText.setTextColor(segment.color);
							}
							text.setSpan(clickText, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						builder.append(text);
						if(i != (count - 1)) {
							builder.append(", ");
						}
					}
				}

				setText(builder);
				
				// With linkMovement false the spans are still drawn, but this call sets no
				// movement method.
				if(linkMovement) {
					ClickLinkMovementMethod.getInstance().backgroundColor = Color.TRANSPARENT;
					ClickLinkMovementMethod.getInstance().pressedColor = clickColor;
					setMovementMethod(ClickLinkMovementMethod.getInstance());
				}
			}
		}
	}

}
