/*
 * Views of one ranking row, kept on the row's tag by CycleAdapter. The shared fields are filled
 * for both layouts, the link fields only for link rows, and the grid fields only for
 * image-and-text rows, so the other group stays null.
 */
package com.cytanix.app.circle.circlerank;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

class RankViewHolder {

	final CycleAdapter adapter;
	
	// 圈子功能
	TextView locationView;// 位置
	HorizontalSlideScrollView scrollView;
	LinearLayout personLayout;
	TextView dateView;
	TextView timeView;
	ImageView deleteButton;
	LinearLayout contentLayout;
	TextView contentView;// 正文

	// 文件链接
	ImageView urlImage;
	TextView urlText;
	RelativeLayout urlContainer;

	// 图片展示(加更多功能)
	MeasureGridView imageGrid;
	NineImageAdapter imageAdapter;
	TextView moreCountView;

	RankViewHolder(CycleAdapter adapter) {
		this.adapter = adapter;
	}
}
