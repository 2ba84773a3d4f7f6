/*
 * Plain holder for the views of one detail row; each ItemBinder subclass fills these fields and
 * sets their visibility and tags, so a field a binder leaves alone keeps its last state.
 */
package com.cytanix.app.guest.detail.item;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 明细列表容器
 */
public class ItemHolder {

	// 布局部分
	public RelativeLayout contentLayout;
	public RelativeLayout headerLayout;
	public RelativeLayout firstActionLayout;
	public RelativeLayout secondActionLayout;
	
	// 左侧头像icon
	public ImageView icon;
	
	// 左侧名称及日期
	public TextView nameText;
	public TextView catchText;
	
	// 只针对股份记录使用, 最新时间
	public TextView latestText;
	
	public TextView countText;     // 人数
	
	// 右侧区域
	public TextView valueText;     // 时间/重量/股份
	
}
