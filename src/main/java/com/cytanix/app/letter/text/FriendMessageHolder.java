/*
 * Holds cached row views for message list items as plain public references, with no behaviour of
 * its own. Several fields name the same kind of view under different names. Any field a row setup
 * does not assign stays null, so code must read the same field its own setup filled.
 */
package com.cytanix.app.letter.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 消息列表条目的控件缓存。Each adapter fills the fields for the views its row layout holds.
 */
public class FriendMessageHolder {
	public View itemView;
	public View rowView;
	public View itemLayout;
	public View rootLayout;
	public View clickArea;
	public View contentLayout;
	public View titleBar;
	public View dividerView;
	public ImageView headView;
	public ImageView headImage;
	public ImageView headIv;
	public TextView nameView;
	public TextView nameText;
	public TextView titleTv;
	public TextView messageView;
	public TextView summaryView;
	public TextView detailText;
	public TextView contentTv;
	public TextView contentText;
	public TextView bodyView;
	public TextView msgTypeView;
	public TextView timeView;
	public TextView timeText;
	public TextView timeTv;
}
