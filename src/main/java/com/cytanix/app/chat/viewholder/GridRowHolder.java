package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Grid holder without images; every array is sized for exactly four rows.
 */
public class GridRowHolder extends MessageBaseHolder {

	// 消息tv的集合
	public TextView[] messageTvs = new TextView[4];
	// 标签tv的集合
	public TextView[] labelTvs = new TextView[4];
	
	public View[] lines = new View[4];
	
	public TextView messageDateTv_fi;
	
	public TextView messageNameTv_fi;
	
	public TextView messageDateTv_l;
	
	public TextView messageNameTv_l;
	
	public LinearLayout grid_layout_last_info;
	
	/**
	 * One vertical layout per row, indexed like messageTvs and labelTvs.
	 */
	public LinearLayout[] verticalLayout = new LinearLayout[4];

}
