/*
 * Holds the public view references of one share list row, with a back reference to the
 * BaseShareLayout that owns it. Subclasses for each share kind add their own views and pass their
 * matching layout to this constructor. Click listeners such as ShareItemClickListener change the
 * views held here, for example actionsView and expandIcon.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.listview.MeasureListView;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.widgets.ExpandableTextView;

public class ExtendedShareHolder extends BaseViewHolder {
	/**
	 * Set once in the constructor and never reassigned.
	 */
	final BaseShareLayout layout;
	
	public TextView nameView;
	
	public TextView countView;
	public TextView statusView;
	public TextView priceView;
	public LinkTextView summaryLink;

	public View dividerView;
	public View footerView;
	public ExpandableTextView expandableText;
	
	public ImageView[] imageViews;
	
	public LinearLayout tagLayout;
	
	public View actionView;
	public View contentView;
	public ImageView expandIcon;
	public ImageView arrowIcon;
	public ImageView flagIcon;
	public ImageView shareIcon;
	public ImageView flagView;
	
	public TextView timeView;
	public LinkTextView contentLink;
	public View actionsView;
	public MeasureListView commentsList;
	public LinkTextView linkText;
	public MeasureListView commentList;
	public MeasureListView replyList;
	public View bottomView;
	public View spacerView;
	public View infoView;
	

	protected ExtendedShareHolder(BaseShareLayout layout) {
		this.layout = layout;
	}


}
