/*
 * Shows a comment as the commenter's name, optionally followed by the reply word and the
 * replied-to name, then an optional colon and the comment body. Both names are clickable through
 * spans, and the commenter's name is also stored with setName. The reply word and the colon
 * setting are read on each setCommentContent call, so their setters must run before it.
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
 * 评论回复的展示
 * 
 * 注意：
 * @see {@link #setCommentContent(SpannableString, SpannableString, SpannableString, int, TextClickListener, Object[])}
 */
public class CommentClickTextView extends ClickTextView {

	private String replyText = "回复"; // 回复的文字描述
	private boolean showColon = true; // 是否在内容前添加冒号

	public CommentClickTextView(Context context) {
		super(context);
	}

	public CommentClickTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentClickTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * @param img 评论者，可点击，点击index为0，同时作为name
	 * @param parent 被回复者，仅childrenLen为2时展示，可点击，点击index为1
	 * @param me 评论内容，普通文字
	 * @param childrenLen 1为仅评论者，2为评论者回复被回复者
	 */
	public void setCommentContent(SpannableString img, SpannableString parent, SpannableString me, int childrenLen,
			TextClickListener clickListener, Object[] clickExtraArgs) {
		if(img != null) {
			setName(img.toString());
		}
		if(null != clickListener) {
			setIOnTextClick(clickListener);
		}
		setText("");

		SpannableStringBuilder builder = new SpannableStringBuilder();

		// Any childrenLen other than 1 or 2 leaves out both names, so the text is only the colon
		// and the body. With childrenLen 2, img "Ann", parent "Bob", me "hi" and the colon shown,
		// the text is Ann, then replyText, then Bob, then ": hi"; Ann reports index 0 and Bob
		// index 1.
		if (childrenLen == 1) {
			if (null != img) {
				img.setSpan(getClickText(0, clickExtraArgs), 0, img.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(img);
			}
		} else if (childrenLen == 2) {
			if (null != img) {
				img.setSpan(getClickText(0, clickExtraArgs), 0, img.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(img);
			}
			builder.append(replyText);
			if (null != parent) {
				parent.setSpan(getClickText(1, clickExtraArgs), 0, parent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(parent);
			}
		}
		// The colon is appended even when no name comes before it.
		if(showColon) {
			builder.append(": ");
		}

		if (!TextUtils.isEmpty(me)) {
			builder.append(me);
		}

		setText(builder);

		ClickLinkMovementMethod.getInstance().backgroundColor = Color.TRANSPARENT;
		ClickLinkMovementMethod.getInstance().pressedColor = clickColor;
		setMovementMethod(ClickLinkMovementMethod.getInstance());
	}

	public void setReplyText(String replyText) {
		this.replyText = replyText;
	}

	public void setShowColon(boolean showColon) {
		this.showColon = showColon;
	}
	
}
