/*
 * Holds the view references of a tide row, with a back reference to the TideLayout that created
 * it. These include the avatar and badge images, the tool grid and list, and the TideToolAdapter
 * and WaveFishAdapter used with them. It extends BaseViewHolder directly, not the share holder.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;
import cn.cytanix.nemo.util.widget.listview.MeasureListView;

import com.cytanix.app.circle.circletide.comment.WaveFishAdapter;

class TideHolder extends BaseViewHolder {
	final TideLayout layout;
	
	public ImageView avatarView;
	public ImageView frameView;
	public ImageView flagView;
	public ImageView crownView;
	public ImageView starView;
	public ImageView shadowView;
	public ImageView headView;
	public ImageView backgroundView;
	public ImageView badgeView;

	public TextView titleView6;
	public ImageView shareIcon;
	public View rootView;
	public MeasureGridView toolGrid;
	public MeasureListView toolList;
	public TextView countView;
	public TideToolAdapter toolAdapter;
	public WaveFishAdapter extraData;
	public View leftView;
	public View rightView;
	public View dividerView;
	public View footerView;
	
	TideHolder(TideLayout layout) {
		this.layout = layout;
	}
	
}
