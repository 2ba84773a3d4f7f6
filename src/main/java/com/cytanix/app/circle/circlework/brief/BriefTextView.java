package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cytanix.app.circle.ContentActivity;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Expandable text that opens the full content in ContentActivity when its collapse control is
 * tapped.
 */
public class BriefTextView extends ExpandableTextView {

	public BriefTextView(Context context) {
		super(context);
	}
	
	public BriefTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BriefTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.collapse_tv:
				ContentActivity.start(context, getContent());
				break;
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The layout is measured twice: once uncapped to count lines, and again capped at maxCollapsedLines lines
		// with an ellipsis only when the text is longer. relayout is cleared so this runs once per setup.
		if (relayout && getVisibility() != View.GONE) {
			relayout = false;
			collapseView.setVisibility(View.GONE);
			textView.setSingleLine(false);
			textView.setEllipsize(null);
			textView.setBackgroundColor(Color.WHITE);
			textView.setMaxLines(Integer.MAX_VALUE);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			if (textView.getLineCount() > maxCollapsedLines) {
				textView.setMaxLines(maxCollapsedLines);
				collapseView.setVisibility(View.VISIBLE);
				textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
}
