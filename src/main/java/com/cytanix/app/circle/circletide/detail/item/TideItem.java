/*
 * Builds and binds the main tide card in a detail list: avatar, name and time, a row of eight boat
 * icons, a grab icon and a paper entry. createHolder makes a TideItemHolder, and createView
 * inflates the layout and fills that holder's view fields. bindView then writes this item's fields
 * into those views, so createView must run on a holder before bindView. Each bind attaches a new
 * TideClickListener that reads this item's fields at click time, so changes made after binding are
 * seen by the click handlers.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.PraiseState;
import com.cytanix.app.circle.circletide.model.TideAction;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 主水波的卡片，包括道具和 一部分与道具有关系的字段。
 *
 */
public class TideItem extends DetailItem {
    
    /**
     * Boat entries, shown in order in slots boat0 through boat7.
     */
    public ArrayList<TideAction> boats = new ArrayList<TideAction>();
    /**
     * Null hides the grab icon. enable decides whether the icon can be tapped, and fresh is read
     * later by the grab callback.
     */
    public PraiseState grapInfo;
    /**
     * Zero means there is no paper, and the empty placeholder shows instead.
     */
    public long paperId;

    public TideItem(Context context, TideReplyCallback hook) {
        super(context, hook);
    }
    
    /**
     * All-or-nothing. A non-empty list shows all eight slots and reads entries 0 through 7, so it
     * needs at least eight entries. An empty list hides every slot with GONE.
     */
    private void bindBoats(TideItemHolder holder) {
        if (boats.size() > 0) {
            holder.boat0.setVisibility(View.VISIBLE);
            holder.boat1.setVisibility(View.VISIBLE);
            holder.boat2.setVisibility(View.VISIBLE);
            holder.boat3.setVisibility(View.VISIBLE);
            holder.boat4.setVisibility(View.VISIBLE);
            holder.boat5.setVisibility(View.VISIBLE);
            holder.boat6.setVisibility(View.VISIBLE);
            holder.boat7.setVisibility(View.VISIBLE);
            holder.boat0.setImageResource(boats.get(0).getIconRes());
            holder.boat1.setImageResource(boats.get(1).getIconRes());
            holder.boat2.setImageResource(boats.get(2).getIconRes());
            holder.boat3.setImageResource(boats.get(3).getIconRes());
            holder.boat4.setImageResource(boats.get(4).getIconRes());
            holder.boat5.setImageResource(boats.get(5).getIconRes());
            holder.boat6.setImageResource(boats.get(6).getIconRes());
            holder.boat7.setImageResource(boats.get(7).getIconRes());
        } else {
            holder.boat0.setVisibility(View.GONE);
            holder.boat1.setVisibility(View.GONE);
            holder.boat2.setVisibility(View.GONE);
            holder.boat3.setVisibility(View.GONE);
            holder.boat4.setVisibility(View.GONE);
            holder.boat5.setVisibility(View.GONE);
            holder.boat6.setVisibility(View.GONE);
            holder.boat7.setVisibility(View.GONE);
        }
    }

    /**
     * Expects a TideItemHolder; the layout is inflated with no parent.
     */
    @Override
    public View createView(DetailHolder holder) {
        TideItemHolder mHolder = (TideItemHolder) holder;
        View view = inflater.inflate(R.layout.listitem_cycle_tide_detail_tide_main_view, null);
        mHolder.avatar = (ImageView) view.findViewById(R.id.cycle_tide_usericon_iv);
        mHolder.nameView = (TextView) view.findViewById(R.id.cycle_tide_username_tv);
        mHolder.timeView = (TextView) view.findViewById(R.id.cycle_tide_time_tv);
        mHolder.boat0 = (ImageView) view.findViewById(R.id.cycle_tide_boat_0_iv);
        mHolder.boat1 = (ImageView) view.findViewById(R.id.cycle_tide_boat_1_iv);
        mHolder.boat2 = (ImageView) view.findViewById(R.id.cycle_tide_boat_2_iv);
        mHolder.boat3 = (ImageView) view.findViewById(R.id.cycle_tide_boat_3_iv);
        mHolder.boat4 = (ImageView) view.findViewById(R.id.cycle_tide_boat_4_iv);
        mHolder.boat5 = (ImageView) view.findViewById(R.id.cycle_tide_boat_5_iv);
        mHolder.boat6 = (ImageView) view.findViewById(R.id.cycle_tide_boat_6_iv);
        mHolder.boat7 = (ImageView) view.findViewById(R.id.cycle_tide_boat_7_iv);
        mHolder.grapIcon = (ImageView) view.findViewById(R.id.cycle_tide_tide_grap_iv);
        mHolder.paperView = view.findViewById(R.id.cycle_tide_tide_paper_view);
        mHolder.paperIcon = (ImageView) view.findViewById(R.id.cycle_tide_tide_paper_iv);
        mHolder.paperTitle = (TextView) view.findViewById(R.id.cycle_tide_tide_paper_tv);
        mHolder.emptyView = view.findViewById(R.id.cycle_tide_tide_paper_empty_view);
        return view;
    }
    
    /**
     * Keeps the last holder this item created; bindView works on the holder it is given.
     */
    private TideItemHolder holder;
    
    @Override
    public DetailHolder createHolder() {
        holder = new TideItemHolder(this);
        return holder;
    }

    @Override
    public void bindView(DetailHolder holder, int position) {
        TideItemHolder mHolder = (TideItemHolder) holder;
        // time is the lookup key for both the avatar and the name, with ic_default as the avatar
        // fallback.
        CytanixApp.getInfoLoader().setIcon(mHolder.avatar, time, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(mHolder.nameView, time, 1.0f);
        // createTime is passed in milliseconds.
        mHolder.timeView.setText(DateUtil.getChatDateByMs(createTime));
        
        bindBoats(mHolder);
        
        if (grapInfo == null) {
            mHolder.grapIcon.setVisibility(View.GONE);
        } else {
            mHolder.grapIcon.setVisibility(View.VISIBLE);
            mHolder.grapIcon.setImageResource(grapInfo.getIconRes());
            // A disabled grab uses INVISIBLE rather than GONE, so the icon keeps its space and the
            // row does not shift.
            if (grapInfo.enable) {
                mHolder.grapIcon.setEnabled(true);
                mHolder.grapIcon.setVisibility(View.VISIBLE);
            } else {
                mHolder.grapIcon.setVisibility(View.INVISIBLE);
                mHolder.grapIcon.setEnabled(false);
            }
        }
        if (paperId == 0) {
            mHolder.paperView.setVisibility(View.GONE);
            mHolder.emptyView.setVisibility(View.VISIBLE);
        } else {
            mHolder.paperView.setVisibility(View.VISIBLE);
            mHolder.emptyView.setVisibility(View.GONE);
            // The paper title and icon are loaded together from commentId and paperId.
            CytanixApp.getInfoLoader().setPaperTitle(mHolder.paperTitle, mHolder.paperIcon, commentId, paperId);
        }
        
        // One listener serves all four clickable views and tells them apart by view id.
        TideClickListener mListener = new TideClickListener(this);
        mHolder.avatar.setOnClickListener(mListener);
        mHolder.nameView.setOnClickListener(mListener);
        mHolder.paperView.setOnClickListener(mListener);
        mHolder.grapIcon.setOnClickListener(mListener);
    }

}
