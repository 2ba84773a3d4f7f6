/*
 * Renders a pool rank item as a single expandable text. getViewHolder must come before
 * getItemView, because getItemView writes into the holder most recently stored in mHolder. When
 * the entry is a RankVote, handleContentView sets its content with this layout's collapse flags
 * and the item position; other entries are left unbound.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankVote;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

public class PoolLayout implements ItemLayout {
    
    private Context mContext;
    
    private PoolViewHolder mHolder;

    /**
     * Collapse state per position, shared by every item this layout binds, so a position keeps its
     * expanded state when its view is rebound.
     */
    private final SparseBooleanArray mCollapsedStatus;
    
    public PoolLayout(Context context) {
        this.mContext = context;
        mCollapsedStatus = new SparseBooleanArray();
    }
    
    @Override
    public View getItemView() {
        // Inflates the nine-image list item resource and binds only its cycle_showmore_tv view.
        View view = View.inflate(mContext, R.layout.listitem_cycle_original_nineimage, null);
        
        mHolder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
        
        return view;
    }
    
    @Override
    public ViewHolder getViewHolder() {
        mHolder = new PoolViewHolder(this);
        return mHolder;
    }
    
    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry entry) {
        PoolViewHolder holder = viewHolder instanceof PoolViewHolder ? (PoolViewHolder) viewHolder : null;
        if (entry instanceof RankVote) {
            RankVote e = (RankVote) entry;
            holder.contentView.setText(e.content, mCollapsedStatus, position);
        }
    }

    @Override
    public void setType(int type) {
       
    }

}
