/*
 * Binds RankBroadcast entries by setting only the expandable text of a row that getMainView
 * inflates. getMainView is protected, so a subclass can supply another row as long as it contains
 * the same text view id. getItemView fills the holder kept by the last getViewHolder call, so
 * getViewHolder must be called first. Expanded state is kept per list position; setType does
 * nothing here.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

public class OriginalFourImgLayout implements ItemLayout {

	protected Context mContext;
	protected OriginalFourImgViewHolder mFourImgHolder;
	private final SparseBooleanArray mCollapsedStatus;
	
	public OriginalFourImgLayout(Context context) {
		this.mContext = context;
		mCollapsedStatus = new SparseBooleanArray();
	}
	
	@Override
	public View getItemView() {
		View view = getMainView();
		mFourImgHolder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
		return view;
	}
	
	protected View getMainView() {
		return View.inflate(mContext, R.layout.listitem_cycle_original_nineimage, null);
	}

	@Override
	public ViewHolder getViewHolder() {
		mFourImgHolder = new OriginalFourImgViewHolder(this);
		return mFourImgHolder;
	}

	@Override
	public void handleContentView(ViewHolder holder, int position, RankEntry item) {
		OriginalFourImgViewHolder pHolder = holder instanceof OriginalFourImgViewHolder ? (OriginalFourImgViewHolder) holder : null;
		if (item instanceof RankBroadcast) {
			RankBroadcast data = (RankBroadcast) item;
			pHolder.contentView.setText(data.content, mCollapsedStatus, position);
		}
	}

	@Override
	public void setType(int type) {
		
	}

}
