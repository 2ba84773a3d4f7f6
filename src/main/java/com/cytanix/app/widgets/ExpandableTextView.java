/*
 * A vertical layout holding the text view and a collapse control. setContent flags a relayout; the
 * next onMeasure measures the text with no line limit, and only when it exceeds maxCollapsedLines
 * does it record the full text height, clip the lines if collapsed, show the control, measure
 * again and store collapsedHeight. Tapping the control flips collapsed, saves the new state for
 * the list position, and animates the layout height toward the target. onInterceptTouchEvent keeps
 * touches from the children while that animation runs.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.clicktextview.TextClickListener;
import com.cytanix.app.widgets.clicktextview.UrlClickTextView;
import com.cytanix.app.widgets.webview.CytanixWebActivity;
import com.cytanix.app.widgets.webview.model.CycleWebModel;
import com.cytanix.heshan.jingwu.app.R;

/**
 * A text that shows at most maxCollapsedLines lines with a control below to expand it to its full
 * height and back (animated). Links in the text open in the in-app browser; a tap on the text
 * opens the whole text, a long press offers to copy it. In lists the collapsed state of each
 * position is kept in the SparseBooleanArray the adapter hands in.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener, TextClickListener {

	/** The link last tapped in any ExpandableTextView (the browser's menu acts on it). */
	private static String currentUrl;

	protected final Context context;
	protected UrlClickTextView textView;
	protected TextView collapseView;

	/**
	 * A text of exactly this many lines or fewer gets no control.
	 */
	protected int maxCollapsedLines = 6;
	int animationDuration = 300;
	float animAlphaStart = 0.7f;
	boolean openContentOnClick = true;

	/**
	 * Set by every setContent and cleared by the next onMeasure, so the two-pass measure runs once
	 * per new text.
	 */
	protected boolean relayout;
	boolean collapsed = true;
	/**
	 * Set when an animation starts; while it is true, onInterceptTouchEvent takes every touch.
	 */
	boolean animating;
	/**
	 * Height of the whole view with the text clipped, stored in onMeasure; it is the target when
	 * collapsing.
	 */
	int collapsedHeight;
	/**
	 * Measured height of the text with no line limit, used to work out the expanded height.
	 */
	int textHeightWithMaxLines;
	int textHeightGap;

	/**
	 * Owned by the list adapter; stays null when only setContent(CharSequence) is used, and then
	 * no state is saved.
	 */
	private SparseBooleanArray collapsedStatus;
	private int position;

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
		textView = new UrlClickTextView(context);
		addView(textView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		collapseView = new TextView(context);
		collapseView.setId(R.id.collapse_tv);
		collapseView.setText(R.string.expandable_text_expand);
		collapseView.setOnClickListener(this);
		collapseView.setVisibility(View.GONE);
		addView(collapseView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public static String getCurrentUrl() {
		return currentUrl;
	}

	static void applyAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}

	public CharSequence getContent() {
		return textView.getText();
	}

	public void setContent(CharSequence text) {
		relayout = true;
		// Null text is treated as empty, which also hides the whole view below.
		CharSequence content = text == null ? "" : text;
		// Both listeners get this content, so a tap or a long press acts on the text set last.
		textView.setIOnClickListener(new ContentClickListener(this, content));
		textView.setIOnLongClickListener(new ShowRankClickListener(this, content));
		textView.setText(content);
		// Spans are set only for non-empty text.
		if (content.length() > 0) {
			textView.setContent(new SpannableString(content), this);
		}
		setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
		requestLayout();
	}

	/**
	 * Shows the text collapsed or expanded as the list last left the item at this position
	 * (collapsed when it has no entry).
	 */
	public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
		this.collapsedStatus = collapsedStatus;
		this.position = position;
		// A position with no entry defaults to collapsed.
		collapsed = collapsedStatus.get(position, true);
		collapseView.setText(collapsed ? R.string.expandable_text_expand : R.string.expandable_text_collapse);
		// A recycled row may still hold the height its last animation left.
		clearAnimation();
		// Resetting to WRAP_CONTENT drops any fixed height, so onMeasure decides the size again.
		if (getLayoutParams() != null) {
			getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		}
		setContent(text);
	}

	public void setContent(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
		setText(text, collapsedStatus, position);
	}

	public void bindText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
		setText(text, collapsedStatus, position);
	}

	/** A link in the text was tapped: it opens in the in-app browser. */
	@Override
	public void onSpanClick(View view, int spanIndex, Object[] extraArgs) {
		// spanIndex indexes the URLs that UrlClickTextView collected; the static currentUrl is set
		// before the browser opens.
		currentUrl = textView.getClickUrls().get(spanIndex);
		CytanixWebActivity.launchWithModel(context, CycleWebModel.class, currentUrl, null);
	}

	/** The expand / collapse control was tapped. */
	@Override
	public void onClick(View v) {
		// The control is visible only for text longer than the limit, so taps do nothing
		// otherwise.
		if (collapseView.getVisibility() != View.VISIBLE) {
			return;
		}
		collapsed = !collapsed;
		collapseView.setText(collapsed ? R.string.expandable_text_expand : R.string.expandable_text_collapse);
		if (collapsedStatus != null) {
			// Saved at once, so a recycled row restores this choice even while the animation still
			// runs.
			collapsedStatus.put(position, collapsed);
		}
		int endHeight;
		if (collapsed) {
			endHeight = collapsedHeight;
		} else {
			// Lifting the limit first lets the text show in full as the height grows.
			textView.setMaxLines(Integer.MAX_VALUE);
			// Adds the height still hidden: a 300 px view whose text shows 260 px of a full 520 px
			// ends at 300 + 520 - 260 = 560 px.
			endHeight = getHeight() + textHeightWithMaxLines - textView.getHeight();
		}
		animating = true;
		Animation animation = new ExpandAnimation(this, this, getHeight(), endHeight);
		// fillAfter keeps the final height once the animation ends.
		animation.setFillAfter(true);
		animation.setAnimationListener(new ExpandAnimationListener(this));
		// Any running animation is cancelled, so the new one starts from the current height.
		clearAnimation();
		startAnimation(animation);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// No taps reach the text while it is growing or shrinking.
		return animating;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without a new text, or while the view is gone, measuring is left to LinearLayout.
		if (!relayout || getVisibility() == View.GONE) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		relayout = false;
		// First measured with no limit, to learn whether the text is longer than the limit.
		collapseView.setVisibility(View.GONE);
		textView.setMaxLines(Integer.MAX_VALUE);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Text within the limit keeps the control hidden and keeps this first measurement.
		if (textView.getLineCount() <= maxCollapsedLines) {
			return;
		}
		textHeightWithMaxLines = textView.getMeasuredHeight();
		if (collapsed) {
			// An expanded item keeps no line limit, so a restored expanded row shows its full
			// text.
			textView.setMaxLines(maxCollapsedLines);
		}
		collapseView.setVisibility(View.VISIBLE);
		// The second pass includes the control and, when collapsed, the clipped text.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (collapsed) {
			// The posted runnable runs after this measure pass, by which time collapsedHeight
			// below has been stored.
			post(new ExpandHeightRunnable(this));
			collapsedHeight = getMeasuredHeight();
		}
	}
}
