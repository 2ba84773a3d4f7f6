package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holder for a 4-row grid; each row has one message text, one label and 13 image slots.
 */
public class GridHolder extends MessageBaseHolder {

	// 消息tv的集合
	public TextView[] messageTvs = new TextView[4];
	// 标签tv的集合
	public TextView[] labelTvs = new TextView[4];
	// 4行，每行13个图片
	public ImageView[][] messageIvs = new ImageView[4][13];
	
	/**
	 * One divider view per grid row, sized to match the four rows.
	 */
	public View[] lines = new View[4];
	
	public LinearLayout HorizontalLayout;
	
	public TextView messageDateTv_fi;
	
	public TextView messageNameTv_fi;
	
	public TextView messageDateTv_l;
	
	public TextView messageNameTv_l;
	
}
