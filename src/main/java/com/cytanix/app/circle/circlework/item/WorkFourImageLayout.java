/*
 * Renders a post row with expandable text. getViewHolder creates a FourImageViewHolder, and
 * getItemView inflates the layout from getMainView and fills content5 and content in that holder,
 * so getViewHolder must be called first. handleContentView puts broadcast text into the expandable
 * view, using mCollapsedStatus and the row position to keep each row's state. It then hands the
 * holder to the base binding.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

public class WorkFourImageLayout extends CircleWorkBaseLayout {

	protected FourImageViewHolder mFourImgHolder;

	/**
	 * Keeps each position's collapsed state, so reused views show a row expanded or collapsed as
	 * it was before.
	 */
	private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();

	public WorkFourImageLayout(Context context) {
		super(context);
	}

	@Override
	public void setType(int type) {
		
	}
	
	@Override
	public View getItemView() {
		View convertView = getMainView();
		mFourImgHolder.content5 = (ExpandableTextView) convertView.findViewById(R.id.cycle_showmore_tv);
		mFourImgHolder.content = (TextView) convertView.findViewById(R.id.entity_tv);
		return convertView;
	}

	/**
	 * Subclasses can return a different layout here, but it must still contain cycle_showmore_tv
	 * and entity_tv.
	 */
	protected View getMainView() {
		return View.inflate(mActivity, R.layout.listitem_work_original_nineimage, null);
	}

	@Override
	public ViewHolder getViewHolder() {
		mFourImgHolder = new FourImageViewHolder(this);
		return mFourImgHolder;
	}

	@Override
	public void handleContentView(ViewHolder holder, int position, RankEntry data) {
		FourImageViewHolder fourHolder = null;
		// For other holder types fourHolder stays null, so a RankBroadcast entry needs a
		// FourImageViewHolder.
		if (holder instanceof FourImageViewHolder) {
			fourHolder = (FourImageViewHolder) holder;
		}

		if (data instanceof RankBroadcast) {
			RankBroadcast broadcast = (RankBroadcast) data;
			fourHolder.content5.setText(broadcast.content, mCollapsedStatus, position);
		}

		// The base binding runs after the text is set and casts this holder to BaseViewHolder.
		super.handleContentView(fourHolder, position, data);
	}
	
}
