/*
 * Common base for list row holders, carrying the row position plus title, subtitle and icon views
 * for subclasses to fill.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseViewHolder {
	/**
	 * 视图位置
	 */
	public int position;
	/**
	 * 标题控件
	 */
	public TextView titleView;
	/**
	 * 子标题控件
	 */
	public TextView subtitleView;
	/**
	 * 图片控件
	 */
	public ImageView icon;
}
