/*
 * Placeholder row: getItemView inflates listitem_cycle_tide_empty, and every bind hides the view
 * with id cycle_tide_share_total_view, so the row shows nothing.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.heshan.jingwu.app.R;

public class EmptyLayout extends BaseLayout {

	public EmptyLayout(Context context, TideReplyCallback mCommentAction) {
		super(context, mCommentAction);
	}
	
	/**
	 * Holds the holder from the latest createViewHolder call.
	 */
	private EmptyHolder mEmptyViewHolder;
	
	@Override
	public BaseViewHolder createViewHolder() {
		mEmptyViewHolder = new EmptyHolder(this);
		return mEmptyViewHolder;
	}

	@Override
	public View getItemView(BaseViewHolder viewHolder) {
		EmptyHolder holder = (EmptyHolder) viewHolder;
		View view = mInflater.inflate(R.layout.listitem_cycle_tide_empty, null);
		holder.view = view.findViewById(R.id.cycle_tide_share_total_view);
		return view;
	}

	/**
	 * Ignores the position and the item; only a non-EmptyHolder holder skips the hiding.
	 */
	@Override
	public void handleContentView(BaseViewHolder holder, int position, TideItem section) {
		if (holder instanceof EmptyHolder) {
			EmptyHolder emptyHolder = (EmptyHolder) holder;
			emptyHolder.view.setVisibility(View.GONE);
		}
	}
}
