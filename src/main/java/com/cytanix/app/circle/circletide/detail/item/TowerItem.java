/*
 * Renders a tower share card inside the shared item frame. createContentView inflates the tower
 * body into a TextHolder, and bindContent fills it from the item's tide, which must be a
 * TowerShare. Binding hides the feed and action texts, shows the praise text with its count,
 * labels the type, and wires the build button to a TowerClickListener.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TowerShare;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 塔子的item
 * 
 */
public class TowerItem extends ShareItem {

    public TowerItem(Context context, TideContent info, TideReplyCallback hook) {
        super(context, info, hook);
    }

    @Override
    protected View createContentView(ShareItemHolder holder) {
        TextHolder mHolder = (TextHolder) holder;
        View view = inflater.inflate(R.layout.include_cycle_tide_share_tower_content_view, null);
        mHolder.titleView = (TextView) view.findViewById(R.id.tide_share_tower_floor_tv);
        mHolder.summaryView = (TextView) view.findViewById(R.id.tide_share_tower_fish_tv);
        mHolder.actionButton = (Button) view.findViewById(R.id.tide_share_tower_build_btn);
        return view;
    }

    @Override
    public DetailHolder createHolder() {
        return createHolder13();
    }

    /**
     * Stores the new TextHolder in the public holder field as well as returning it.
     */
    public ShareItemHolder createHolder13() {
        holder = new TextHolder(this);
        return holder;
    }

    public TextHolder holder;

    @Override
    protected void bindContent(ShareItemHolder holder) {
        TextHolder mHolder = (TextHolder) holder;
        // The cast fails if this item was built with content that is not a TowerShare.
        TowerShare info = (TowerShare) this.tide;
        
        mHolder.feedText.setVisibility(View.GONE);
        mHolder.actionText.setVisibility(View.GONE);
        mHolder.praiseText.setVisibility(View.VISIBLE);
        mHolder.typeText.setText("鱼塔");

        bindPraiseCount(mHolder);
        
        // Floors get the 层 suffix and height the g suffix, so values 5 and 120 show as 5层 and
        // 120g.
        mHolder.titleView.setText(info.floors + "层");
        mHolder.summaryView.setText(info.height + "g");
        
        mHolder.actionButton.setOnClickListener(new TowerClickListener(this));
    }
}
