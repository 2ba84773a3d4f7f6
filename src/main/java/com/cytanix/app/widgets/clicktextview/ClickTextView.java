/*
 * Base TextView for the clickable-text views in this package: it holds the span colors, the
 * underline setting and the listeners, and it hands out TextClickSpans configured from them.
 * Subclasses set the text listener first, then call getClickText once for each clickable piece.
 * Each span therefore carries the values current at that moment, and later setter calls affect
 * only spans made afterwards. All spans from one view share its single TextClickFlag, and a click
 * on any of them marks isTextClick on this view through that flag.
 */
package com.cytanix.app.widgets.clicktextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytanix.app.attrs.StyleableIds;

public class ClickTextView extends TextView {

	private TextClickFlag textClickFlag = new TextClickFlagSetter(this);
	
	protected int normalColor; // 文字颜色
	protected int clickColor; // 点击背景色
	
	boolean isTextClick; // text点击时，去除view的点击事件

	protected boolean isUnderLine = false; // text是否有下划线
	
	protected NameClickListener onClickListener;
	protected NameLongClickListener onLongClickListener;
	protected TextClickListener onTextClick;
	
	String name;

	public ClickTextView(Context context) {
		super(context);
		init();
		setDefaultStyle();
	}

	public ClickTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		initTypedArray(context, attrs);
	}

	public ClickTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		initTypedArray(context, attrs);
	}

	private void init() {
		setOnClickListener(new NameViewClickListener(this));
		setOnLongClickListener(new NameViewLongClickListener(this));
	}

	private void initTypedArray(Context context, AttributeSet attrs) {
		// Reads attribute indices 0, 1 and 2 of the styleable group as normal color, click color
		// and underline. The fallback values equal those of setDefaultStyle, which only the
		// one-argument constructor uses.
		TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.ATTR_ID_GROUP_01);
		normalColor = array.getInteger(0, 0xff16a8ef);
		clickColor = array.getInteger(1, 0xff888888);
		isUnderLine = array.getBoolean(2, false);
		array.recycle();
	}

	/**
	 * 获取一个内文字点击器
	 * @param index 文字片段的index，点击时回传
	 * @param clickExtraArgs 为了区分不同的点击事件类型，需要回传，可用于作为判断的依据
	 */
	protected TextClickSpan getClickText(int index, Object[] clickExtraArgs){
		// Index and extra arguments are fixed for each span, and they are passed back unchanged to
		// the listener on click.
		TextClickSpan clickText = new TextClickSpan(index, clickExtraArgs);
		clickText.setTextColor(normalColor);
		clickText.setUnderline(isUnderLine);
		clickText.setClickFlag(textClickFlag);
		// Without a stored listener the span is still clickable, but its onClick only sets the
		// click flag.
		if(null != onTextClick) {
			clickText.setClickListener(onTextClick);
		}
		return clickText;
	}
	
	/**设置文字下划线*/
	public void isUnderLine(boolean isUnderLine) {
		this.isUnderLine = isUnderLine;
	}
	
	/**设置点击背景色*/
	public void setClickColor(int color){
		clickColor = color;
	}
	
	/**设置默认属性*/
	protected void setDefaultStyle(){
		normalColor = 0xff16a8ef;
		clickColor = 0xff888888;
		isUnderLine = false;
	}

	public void setIOnClickListener(NameClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	
	public void setIOnLongClickListener(NameLongClickListener onLongClickListener) {
		this.onLongClickListener = onLongClickListener;
	}
	
	/**
	 * 设置文字片段的点击监听器，用于感应文字片段的被点击情况<br/>
	 * 回调参数含点击文字片段的index
	 */
	public void setIOnTextClick(TextClickListener onTextClick) {
		this.onTextClick = onTextClick;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
	}
}
