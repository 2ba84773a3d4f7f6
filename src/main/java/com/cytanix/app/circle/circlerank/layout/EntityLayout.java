/*
 * Binds RankNote entries into the nine-image list row, filling only its expandable text.
 * getItemView stores the content view into the holder most recently made by getViewHolder, so
 * getViewHolder must run first. The collapse state is keyed by list position, so each row keeps
 * its own expanded or collapsed text; setType has no effect.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankNote;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

public class EntityLayout implements ItemLayout {

	private Context mContext;
	private EntityViewHolder mEntityHolder;
	private final SparseBooleanArray mCollapsedStatus;
	
	public EntityLayout(Context context) {
		this.mContext = context;
		mCollapsedStatus = new SparseBooleanArray();
	}
	
	@Override
	public View getItemView() {
		View view = View.inflate(mContext, R.layout.listitem_cycle_original_nineimage, null);
		mEntityHolder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
		return view;
	}

	@Override
	public ViewHolder getViewHolder() {
		mEntityHolder = new EntityViewHolder(this);
		return mEntityHolder;
	}

	@Override
	public void handleContentView(ViewHolder holder, int position, RankEntry item) {
		EntityViewHolder pHolder = holder instanceof EntityViewHolder ? (EntityViewHolder) holder : null;
		// Other entry kinds leave the text untouched.
		if (item instanceof RankNote) {
			RankNote data = (RankNote) item;
			pHolder.contentView.setText(data.content, mCollapsedStatus, position);
		}
	}

	@Override
	public void setType(int type) {
		
	}

}
