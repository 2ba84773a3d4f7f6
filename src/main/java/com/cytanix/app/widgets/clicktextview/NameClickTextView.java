/*
 * Shows a clickable name followed by optional plain suffix text. It installs the shared
 * ClickLinkMovementMethod so that the name's span receives touches. The whole call does nothing
 * when the name is null.
 */
package com.cytanix.app.widgets.clicktextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 单项展示和点击的展示
 * 
 * 注意：
 * @see {@link #setNameContent(SpannableString, SpannableString, TextClickListener, Object[])}
 */
public class NameClickTextView extends ClickTextView {

	public NameClickTextView(Context context) {
		super(context);
	}

	public NameClickTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NameClickTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	public void setNameContent(SpannableString nickSS, SpannableString suffixSS, TextClickListener clickListener, Object[] clickExtraArgs){
		if(null != nickSS) {
			if(null != clickListener) {
				setIOnTextClick(clickListener);
			}
			setText("");

			SpannableStringBuilder builder = new SpannableStringBuilder();

			// The span goes onto the passed SpannableString itself and reports index 0. Its color
			// and listener are the ones set on this view at this moment.
			nickSS.setSpan(getClickText(0, clickExtraArgs), 0, nickSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(nickSS);

			if (!TextUtils.isEmpty(suffixSS)) {
				builder.append(suffixSS);
			}

			setText(builder);

			// These colors are set on the shared instance, so they also apply to other views that
			// use it.
			ClickLinkMovementMethod.getInstance().backgroundColor = Color.TRANSPARENT;
			ClickLinkMovementMethod.getInstance().pressedColor = clickColor;
			setMovementMethod(ClickLinkMovementMethod.getInstance());
		}
	}

}
