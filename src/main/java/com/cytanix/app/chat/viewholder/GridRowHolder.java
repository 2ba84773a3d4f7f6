package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Grid holder without images; every array is sized for exactly four rows.
 */
public class GridRowHolder extends MessageBaseHolder {

	// 消息tv的集合
	public TextView[] cellTexts = new TextView[4];
	// 标签tv的集合
	public TextView[] cellSubTexts = new TextView[4];
	
	public View[] cellViews = new View[4];
	
	public TextView dateView;
	
	public TextView headerView;
	
	public TextView nameView5;
	
	public TextView summaryView;
	
	public LinearLayout container;
	
	/**
	 * One vertical layout per row, indexed like cellTexts and cellSubTexts.
	 */
	public LinearLayout[] cellContainers = new LinearLayout[4];

}
