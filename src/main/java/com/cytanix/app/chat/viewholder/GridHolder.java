/*
 * Holds a row of four cells, each with a text, a sub-text, a view and thirteen images, plus
 * header, date, name and summary views.
 */
package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridHolder extends MessageBaseHolder {

	// 消息tv的集合
	public TextView[] cellTexts = new TextView[4];
	// 标签tv的集合
	public TextView[] cellSubTexts = new TextView[4];
	// 4行，每行13个图片
	public ImageView[][] cellImages = new ImageView[4][13];
	
	/**
	 * All four cell arrays use the same cell index, 0 to 3; each slot stays null until it is
	 * filled from outside.
	 */
	public View[] cellViews = new View[4];
	
	public LinearLayout container;
	
	public TextView dateView;
	
	public TextView headerView;
	
	public TextView nameView4;
	
	public TextView summaryView;
	
}
