/*
 * Renders a pool-game-end rank item as expandable text only. getViewHolder creates a fresh holder
 * and keeps it in mHolder, and getItemView fills that holder, so getViewHolder must run first for
 * each item view. handleContentView writes a RankVote's content into the text view; entries of
 * other types leave it unchanged.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankVote;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

public class PoolGameEndLayout implements ItemLayout {
    
    private Context mContext;
    
    private PoolGameEndViewHolder mHolder;

    /**
     * Stores expanded or collapsed flags per position, handed to ExpandableTextView and shared by
     * all items this layout instance binds.
     */
    private final SparseBooleanArray mCollapsedStatus;
    
    public PoolGameEndLayout(Context context) {
        this.mContext = context;
        mCollapsedStatus = new SparseBooleanArray();
    }
    
    @Override
    public View getItemView() {
        // Reuses the nine-image list item resource but binds only its cycle_showmore_tv text view.
        View view = View.inflate(mContext, R.layout.listitem_cycle_original_nineimage, null);
        
        mHolder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
        
        return view;
    }
    
    @Override
    public ViewHolder getViewHolder() {
        mHolder = new PoolGameEndViewHolder(this);
        return mHolder;
    }
    
    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry entry) {
        PoolGameEndViewHolder holder = viewHolder instanceof PoolGameEndViewHolder ? (PoolGameEndViewHolder) viewHolder : null;
        if (entry instanceof RankVote) {
            RankVote e = (RankVote) entry;
            holder.contentView.setText(e.content, mCollapsedStatus, position);
        }
    }

    @Override
    public void setType(int type) {
       
    }

}
