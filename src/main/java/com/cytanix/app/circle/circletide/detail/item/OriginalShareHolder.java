/*
 * Adds the original share card's views to the base card views: one image for a lone picture, a
 * measuring grid with its adapter for several, and the location text.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

class OriginalShareHolder extends ShareItemHolder {

	final OriginalShareItem owner7;
	
	OriginalShareHolder(OriginalShareItem owner) {
		super(owner);
		owner7 = owner;
	}
	
	ImageView imageView;// 单张图片
	OriginalImageGridAdapter adapter;
	MeasureGridView gridView;
	
	public TextView locationView;// 帖子信息 位置
	
}
