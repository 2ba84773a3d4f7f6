package com.cytanix.app.widgets.clicktextview;

/**
 * 内含的点击文字segment
 */
public class ClickSegment {
	
	/** 文字内容 */
	public CharSequence text;
	
	/** 文字是否可点击 */
	public boolean clickable;
	
	/**
	 * 当色彩指定（非0）时，可点击的文字使用自定义色
	 * 当色彩未指定时，使用默认色值
	 */
	public int color;
	
}
