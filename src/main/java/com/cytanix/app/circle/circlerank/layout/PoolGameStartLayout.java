/*
 * Renders a pool-game-start rank item with only its expandable text. Each getViewHolder call
 * replaces mHolder with a new holder, and getItemView fills whichever holder is stored there, so
 * the two calls must come in that order. handleContentView shows a RankVote's content, keyed by
 * position for the collapse state, and ignores other entry types.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankVote;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

public class PoolGameStartLayout implements ItemLayout {
    
    private Context mContext;
    
    private PoolGameStartViewHolder mHolder;

    /**
     * Keeps collapse flags by list position; they persist for the life of this layout, across
     * every view it binds.
     */
    private final SparseBooleanArray mCollapsedStatus;
    
    public PoolGameStartLayout(Context context) {
        this.mContext = context;
        mCollapsedStatus = new SparseBooleanArray();
    }
    
    @Override
    public View getItemView() {
        // Inflates the nine-image list item resource, of which only cycle_showmore_tv is wired
        // into the holder.
        View view = View.inflate(mContext, R.layout.listitem_cycle_original_nineimage, null);
        
        mHolder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
        
        return view;
    }
    
    @Override
    public ViewHolder getViewHolder() {
        mHolder = new PoolGameStartViewHolder(this);
        return mHolder;
    }
    
    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry entry) {
        PoolGameStartViewHolder holder = viewHolder instanceof PoolGameStartViewHolder ? (PoolGameStartViewHolder) viewHolder : null;
        if (entry instanceof RankVote) {
            RankVote e = (RankVote) entry;
            holder.contentView.setText(e.content, mCollapsedStatus, position);
        }
    }

    /**
     * Does nothing; this layout always inflates the same resource regardless of type.
     */
    @Override
    public void setType(int type) {
       
    }

}
