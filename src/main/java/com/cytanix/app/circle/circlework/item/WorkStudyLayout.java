/*
 * Builds and fills a list row for a study task. A RangeInfo in extraB supplies a paper title and
 * image, optional broadcast text fills contentTv, and a Tally list in extraC becomes a count plus
 * coloured, clickable employee name labels. Buttons are bound for comments, the paper and the
 * not-studied list. The bottom bar is shown when there are tallies or replies. getViewHolder must
 * run before getItemView, which writes into the holder created there.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.icon.RangeInfo;
import com.cytanix.app.circle.circlework.icon.Tally;
import com.cytanix.app.circle.widget.FlowLayout;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkStudyLayout extends CircleWorkBaseLayout {

    private StudyHolder mHolder;

    public WorkStudyLayout(Context context) {
        super(context);

        mActivity = (CytanixActivity) context;
    }
    
    /**
     * Field initializers run after super() but before the constructor body, so this listener
     * exists before mActivity is assigned.
     */
    private View.OnClickListener mPaperClick = new StudyMallClickListener(this);
    
    private View.OnClickListener mNoStudyClick = new StudyListClickListener(this);
    
    /**
     * Fills the name labels, then the comments, and only then decides moreView4. moreView4 is
     * shown when the tally list or the reply list is non-empty; for example, an empty tally list
     * with null replies hides it.
     */
    private void setBottomView(StudyHolder viewHolder, RankEntry data) {
        setStudyView(viewHolder, data);
        setCommentView(viewHolder, data);

        @SuppressWarnings("unchecked")
        ArrayList<Tally> infoList = (ArrayList<Tally>) data.extraC;
        if((infoList != null && infoList.size() != 0) || (data.replies != null && data.replies.size() != 0)){
            viewHolder.moreView4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moreView4.setVisibility(View.GONE);
        }
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public View getItemView() {
    	View view = View.inflate(mActivity, R.layout.listitem_work_study, null);

        mHolder.content = mHolder.entityTv = (TextView) view.findViewById(R.id.entity_tv);
        mHolder.avatarIv = (ImageView) view.findViewById(R.id.comment_btn);
        mHolder.infoView = view.findViewById(R.id.paper_rly);
        mHolder.pictureIv = (ImageView) view.findViewById(R.id.paper_head_iv);
        mHolder.dateTv = (TextView) view.findViewById(R.id.paper_name_tv);
        mHolder.titleTv = (TextView) view.findViewById(R.id.num_tv);
        mHolder.tagFlow = (FlowLayout) view.findViewById(R.id.sign_fly);
        mHolder.countTv = (TextView) view.findViewById(R.id.comment_tv);
        mHolder.bottomView = view.findViewById(R.id.sign_rly);
        mHolder.shareIv = (ImageView) view.findViewById(R.id.comment_iv);
        mHolder.iconB = (ImageView) view.findViewById(R.id.num_iv);
        mHolder.moreView4 = view.findViewById(R.id.comment_status_bar_rly);
        mHolder.iconD = (ImageView) view.findViewById(R.id.nostudy_iv);
        mHolder.contentTv = (TextView) view.findViewById(R.id.content_tv);

        return view;
    }

    @Override
    public ViewHolder getViewHolder() {
        mHolder = new StudyHolder(this);
        return mHolder;
    }

    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry data) {
        super.handleContentView(viewHolder, position, data);
        final StudyHolder holder = (StudyHolder) viewHolder;

        holder.avatarIv.setTag(data);
        holder.avatarIv.setOnClickListener(commentClick);
        // Stays null when extraB is null; the paper click listener then receives a null tag.
        RangeInfo rangeInfo = null;
        if (data.extraB != null) {
            rangeInfo = (RangeInfo) data.extraB;
        }
        
        if (data instanceof RankBroadcast) {
            // An empty or null broadcast content hides the text view; entries that are not
            // broadcasts leave its visibility unchanged.
            if (TextUtils.isEmpty(((RankBroadcast) data).content)) {
                holder.contentTv.setVisibility(View.GONE);
            } else {
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.contentTv.setText(((RankBroadcast) data).content);
            }
        }
        if (rangeInfo != null) {
            // The paper code is derived from the range code through CodeUtil, with 2 as the type
            // argument, and both codes are passed so the loader can fill the title and image.
            long paperCode = CodeUtil.setType(CodeUtil.resetSubNumber(rangeInfo.code), 2);
            CytanixApp.getInfoLoader().setPaperTitle(holder.dateTv, holder.pictureIv, paperCode, rangeInfo.code);
        }
        holder.infoView.setTag(rangeInfo);
        holder.infoView.setOnClickListener(mPaperClick);
        holder.iconD.setTag(data);
        holder.iconD.setOnClickListener(mNoStudyClick);
        setBottomView(holder, data);
    }

    @Override
    protected void setCloseCommentView(ViewHolder viewHolder, RankEntry data) {
        super.setCloseCommentView(viewHolder, data);
        StudyHolder holder = (StudyHolder) viewHolder;
        // Closing always hides the bottom view, whatever the tally list holds.
        holder.bottomView.setVisibility(View.GONE);
    }

    @Override
    protected void setOpenCommentView(ViewHolder viewHolder, RankEntry data) {
        super.setOpenCommentView(viewHolder, data);
        StudyHolder holder = (StudyHolder) viewHolder;
        @SuppressWarnings("unchecked")
        ArrayList<Tally> infoList = (ArrayList<Tally>) data.extraC;
        // Opening shows the bottom view only for a non-empty tally list; with no tallies it keeps
        // whatever visibility it already had.
        if (infoList != null && infoList.size() > 0) {
            holder.bottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-null extraC, even an empty list, shows the count and icon; for example, an empty list
     * shows "0" with no labels. A null extraC hides the bottom view, the count and the count icon.
     */
    private void setStudyView(StudyHolder viewHolder, RankEntry data) {
        // Labels are cleared first because each bind appends new TextViews.
        viewHolder.tagFlow.removeAllViews();
        if (data.extraC != null) {
            // footerContainer is not assigned in getItemView, so it is null-checked before use.
            if (viewHolder.footerContainer != null) {
                viewHolder.footerContainer.setVisibility(View.VISIBLE);
            }
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.titleTv.setVisibility(View.VISIBLE);
            viewHolder.iconB.setVisibility(View.VISIBLE);
            @SuppressWarnings("unchecked")
            ArrayList<Tally> infoList = (ArrayList<Tally>) data.extraC;
            viewHolder.titleTv.setText(String.valueOf(infoList.size()));
            for (int i = 0; i < infoList.size(); i++) {
                Tally info = infoList.get(i);
                String name = CytanixApp.getInfoLoader().getWorkEmployeeName(data.cycleValue, info.code).toString(); 
                if (i != infoList.size() - 1) {
                    name += ", ";
                }
                TextView nameTv = new TextView(mActivity);
                nameTv.setText(name);
                // A tally with count 0 gets 0xFF16A8EF; any other count gets 0xFF9800 with full
                // alpha.
                if (info.count == 0) {
                    nameTv.setTextColor(0xFF16A8EF);
                } else {
                    nameTv.setTextColor(0xFFFF9800);
                }
                viewHolder.tagFlow.addView(nameTv);
                // Each label gets its own listener holding that label's Tally.
                nameTv.setOnClickListener(new StudyFriendClickListener(this, info));
            }
        } else {
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.titleTv.setVisibility(View.GONE);
            viewHolder.iconB.setVisibility(View.GONE);
        }
    }
}
