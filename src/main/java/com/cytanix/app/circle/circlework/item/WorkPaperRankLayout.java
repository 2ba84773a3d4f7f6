/*
 * Builds and fills a list row for a diary or paper ranking, showing publisher head icons from a
 * diary list, broadcast text and a detail button. getViewHolder must run before getItemView,
 * because getItemView stores the found views into the holder that getViewHolder just created.
 * handleContentView resets the row's icons and containers and zeroes a per-row counter. It then
 * passes each diary to setDirayView, which advances that counter to pick which head icon to load.
 * Action and comment views from the base layout are bound last.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.circle.circlework.icon.Options;
import com.cytanix.app.circle.widget.FlowLayout;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkPaperRankLayout extends CircleWorkBaseLayout {
    
    /**
     * One listener instance is shared by every row; each row's detail button carries its own entry
     * data through the view tag set in handleContentView.
     */
    private View.OnClickListener paperDetailClick;
    
    /**
     * Per-row counter: zeroed at the start of each handleContentView and advanced once per diary
     * in setDirayView.
     */
    private int mPaperIndex;
    /**
     * Holder created by the latest getViewHolder call; getItemView fills this object, so the two
     * calls must come in that order.
     */
    private PaperRankHolder mHolder;

    public WorkPaperRankLayout(Context context) {
        super(context);
        
        paperDetailClick = new PaperDiaryClickListener(this);
        
        // The cast requires the context to be a CytanixActivity; any other context throws
        // ClassCastException here.
        mActivity = (CytanixActivity) context;
    }
    
    /**
     * The counter is advanced before the check, so a diary with a zero publisher code still uses
     * up a slot. Counter values 2 to 7 map to the six head icons in order; other values load
     * nothing and leave the default image set earlier.
     */
    private void setDirayView(int index, PaperRankHolder viewHolder, DiaryInfo info, Options options) {
        mPaperIndex++;
        if (info.publisherCode != 0L) {
            switch (mPaperIndex) {
            case 2:
                CytanixApp.getInfoLoader().setIcon(viewHolder.avatarIv, info.publisherCode, R.drawable.ic_default);
                break;
            case 3:
                CytanixApp.getInfoLoader().setIcon(viewHolder.pictureIv, info.publisherCode, R.drawable.ic_default);
                break;
            case 4:
                CytanixApp.getInfoLoader().setIcon(viewHolder.gridIv, info.publisherCode, R.drawable.ic_default);
                break;
            case 5:
                CytanixApp.getInfoLoader().setIcon(viewHolder.expandIv, info.publisherCode, R.drawable.ic_default);
                break;
            case 6:
                CytanixApp.getInfoLoader().setIcon(viewHolder.commentIv, info.publisherCode, R.drawable.ic_default);
                break;
            case 7:
                CytanixApp.getInfoLoader().setIcon(viewHolder.shareIv, info.publisherCode, R.drawable.ic_default);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void setType(int type) {
        
    }

    @Override
    public View getItemView() {
        View view = View.inflate(mActivity, R.layout.listitem_cycle_work_diray, null);
        
        mHolder.avatarIv = (ImageView) view.findViewById(R.id.head1_iv);
        mHolder.pictureIv = (ImageView) view.findViewById(R.id.head2_iv);
        mHolder.gridIv = (ImageView) view.findViewById(R.id.head3_iv);
        mHolder.expandIv = (ImageView) view.findViewById(R.id.head4_iv);
        mHolder.commentIv = (ImageView) view.findViewById(R.id.head5_iv);
        mHolder.shareIv = (ImageView) view.findViewById(R.id.head6_iv);
        mHolder.favIv = (ImageView) view.findViewById(R.id.more_iv);
        mHolder.titleTv = (TextView) view.findViewById(R.id.type_tv);
        // The base content view and entityTv refer to the same TextView.
        mHolder.content = mHolder.entityTv = (TextView) view.findViewById(R.id.entity_tv);
        mHolder.contentTv = (TextView) view.findViewById(R.id.summary_content_tv);
        mHolder.tagFlow = (FlowLayout) view.findViewById(R.id.top_fly);
        mHolder.rankLayout = (LinearLayout) view.findViewById(R.id.award_lly);
        
        return view;
    }

    @Override
    public ViewHolder getViewHolder() {
        mHolder = new PaperRankHolder(this);
        return mHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry data) {
        super.handleContentView(viewHolder, position, data);
        PaperRankHolder holder = (PaperRankHolder) viewHolder;
        // Default images are set first so icons from an earlier bind of this holder do not stay
        // when the new diary list is shorter.
        holder.avatarIv.setImageResource(R.drawable.ic_circlework_summary_default);
        holder.pictureIv.setImageResource(R.drawable.ic_circlework_summary_default);
        holder.gridIv.setImageResource(R.drawable.ic_circlework_summary_default);
        holder.expandIv.setImageResource(R.drawable.ic_circlework_summary_default);
        holder.commentIv.setImageResource(R.drawable.ic_circlework_summary_default);
        holder.shareIv.setImageResource(R.drawable.ic_circlework_summary_default);
        holder.tagFlow.removeAllViews();
        holder.rankLayout.removeAllViews();
        
        // Must be zeroed before the loop, or slot numbers would continue from the previous row.
        mPaperIndex = 0;
        
        // Only broadcast entries set contentTv; for other entry types its text is left as it was.
        if (data instanceof RankBroadcast) holder.contentTv.setText(((RankBroadcast) data).content);

        // extraB is expected to hold an ArrayList of DiaryInfo; a null list skips the icon loading
        // and leaves the defaults.
        ArrayList<DiaryInfo> diarys = (ArrayList<DiaryInfo>) data.extraB;
        if (diarys != null) {
            for (int i = 0; i < diarys.size(); i++) {
                setDirayView(i, holder, diarys.get(i), (Options) data.extraC);
            }
        }
        holder.favIv.setTag(data.extraA);
        holder.favIv.setOnClickListener(paperDetailClick);

        setActionView(viewHolder, data);
        setCommentView(viewHolder, data);
    }

}
