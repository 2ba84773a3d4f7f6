/*
 * Finds runs in a text that look like web addresses, using a regular expression, and makes each
 * match a clickable span. It keeps the matched strings in a list that getClickUrls returns. The
 * String overloads wrap the text in a SpannableString. An empty or null input reaches the main
 * method as null, which then changes nothing and leaves the earlier text and list in place.
 */
package com.cytanix.app.widgets.clicktextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 内含url的部分文字可点击
 * 
 * 注意：
 * @see {@link #setContent(SpannableString, TextClickListener)}
 * @see {@link #setContent(SpannableString, TextClickListener, Object[])}
 *
 * @see {@link #setContent(String, TextClickListener)}
 * @see {@link #setContent(String, TextClickListener, Object[])}
 */
public class UrlClickTextView extends ClickTextView {

	private static final String regEx = "(http://|ftp://|https://|www\\.){0,1}(([a-zA-Z0-9]{1}[^\u4E00-\u9FA5\\s]{1,}?(\\.(com|net|cn|me|tw|fr|us|hk)){1,2})" + "|((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?))"
			+ "([0-9]){0,}" + "(/[^\u4E00-\u9FA5\\s]*){0,}";
	private ArrayList<String> urls;

	public UrlClickTextView(Context context) {
		super(context);
	}

	public UrlClickTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UrlClickTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ArrayList<String> getClickUrls() {
		return urls;
	}

	public void setContent(String str, TextClickListener clickListener) {
		setContent(str, clickListener, null);
	}

	public void setContent(String str, TextClickListener clickListener, Object[] clickExtraArgs) {
		SpannableString ss = null;
		if (!TextUtils.isEmpty(str)) {
			ss = new SpannableString(str);
		}
		setContent(ss, clickListener, clickExtraArgs);
	}

	public void setContent(SpannableString ss, TextClickListener clickListener) {
		setContent(ss, clickListener, null);
	}

	public void setContent(SpannableString ss, TextClickListener clickListener, Object[] clickExtraArgs) {
		if(null != ss) {
			if(null != clickListener) {
				setIOnTextClick(clickListener);
			}
			setText("");

			Pattern pattern = Pattern.compile(regEx);
			Matcher matcher = pattern.matcher(ss);
			// The pattern contains capturing groups, so a fresh list replaces the old one on each
			// call with content, even when nothing matches.
			if (matcher.groupCount() > 0) {
				urls = new ArrayList<String>();
				int i = 0;
				while (matcher.find()) {
					// Match order sets both the list position and the span index, so the second
					// match is getClickUrls().get(1) and reports index 1.
					urls.add(matcher.group());
					ss.setSpan(getClickText(i++, clickExtraArgs), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

			setText(ss);

			ClickLinkMovementMethod.getInstance().backgroundColor = Color.TRANSPARENT;
			ClickLinkMovementMethod.getInstance().pressedColor = clickColor;
			setMovementMethod(ClickLinkMovementMethod.getInstance());
		}
	}

}
