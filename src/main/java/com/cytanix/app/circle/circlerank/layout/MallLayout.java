/*
 * Renders RankReply entries with the nine-image list row, binding just the expandable text from
 * the reply content. getViewHolder must precede getItemView, because getItemView writes the
 * looked-up text view into the holder saved by the latest getViewHolder call. mCollapsedStatus
 * keeps expanded state per position across rebinds; the type passed to setType is ignored.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankReply;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

public class MallLayout implements ItemLayout {

	private Context mContext;
	private MallViewHolder mHolder;
	private final SparseBooleanArray mCollapsedStatus;
	
	public MallLayout(Context context) {
		this.mContext = context;
		mCollapsedStatus = new SparseBooleanArray();
	}
	
	@Override
	public View getItemView() {
		View view = View.inflate(mContext, R.layout.listitem_cycle_original_nineimage, null);
		mHolder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
		return view;
	}

	@Override
	public ViewHolder getViewHolder() {
		mHolder = new MallViewHolder(this);
		return mHolder;
	}

	@Override
	public void handleContentView(ViewHolder holder, int position, RankEntry item) {
		MallViewHolder pHolder = holder instanceof MallViewHolder ? (MallViewHolder) holder : null;
		// Non-RankReply entries leave the view unchanged.
		if (item instanceof RankReply) {
			RankReply data = (RankReply) item;
			pHolder.contentView.setText(data.content, mCollapsedStatus, position);
		}
	}

	@Override
	public void setType(int type) {
		
	}

}
