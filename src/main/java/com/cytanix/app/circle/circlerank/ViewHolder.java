/*
 * Caches one message row's child views so MessageAdapter.getView resolves them once per inflated
 * row and recovers them from the row's tag afterwards.
 */
package com.cytanix.app.circle.circlerank;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

class ViewHolder{
	
	final MessageAdapter adapter;
	
	TextView dateView;
	ImageView iconView;
	TextView nameView;
	ImageView commentTypeIcon;
	TextView commentTypeView;
	ImageView contentImage;
	TextView contentText;
	HorizontalSlideScrollView slideView;
	ImageView deleteIcon;
	RelativeLayout deleteLayout;
	RelativeLayout contentLayout;

	ViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}

}
