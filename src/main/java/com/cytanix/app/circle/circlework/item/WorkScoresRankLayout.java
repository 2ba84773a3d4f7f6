/*
 * Builds and fills a list row for a scores ranking. The title is the formatted date of the entry
 * followed by a fixed suffix, and the company and employee names are loaded by the info loader. Up
 * to six head icons are filled from the CheckInfo list in extraA. The last icon acts as a button
 * tagged with the whole entry. As in the sibling layouts, getViewHolder must run before
 * getItemView, which writes views into the holder it created.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.icon.CheckInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkScoresRankLayout extends CircleWorkBaseLayout {
    
    /**
     * Shared by all rows; each row attaches its own entry to rankIconD through setTag before
     * setting this listener.
     */
    private View.OnClickListener rankClick;
    
    private ScoresRankHolder mHolder;

    public WorkScoresRankLayout(Context context) {
        super(context);
        
        rankClick = new ScoresRankClickListener(this);
        
        mActivity = (CytanixActivity) context;
    }

    @Override
    public void setType(int type) {
        
    }
    
    /**
     * Loads the head icon for info.code, with ic_default as the placeholder; the name and score
     * views passed in are not written here.
     */
    private void setScoresView(ImageView iconView, TextView nameView, TextView scoreView, CheckInfo info) {
        CytanixApp.getInfoLoader().setIcon(iconView, info.code, R.drawable.ic_default);
    }

    @Override
    public View getItemView() {
    	View view = View.inflate(mActivity, R.layout.listitem_circlework_scores_rank, null);
        
    	mHolder.titleTv = (TextView) view.findViewById(R.id.rank_time_tv);
        mHolder.expandIv = (ImageView) view.findViewById(R.id.head1_iv);
        mHolder.commentIv = (ImageView) view.findViewById(R.id.head2_iv);
        mHolder.shareIv = (ImageView) view.findViewById(R.id.head3_iv);
        mHolder.rankIconA = (ImageView) view.findViewById(R.id.head4_iv);
        mHolder.rankIconB = (ImageView) view.findViewById(R.id.head5_iv);
        mHolder.rankIconC = (ImageView) view.findViewById(R.id.head6_iv);
        mHolder.rankIconD = (ImageView) view.findViewById(R.id.more_iv);
        mHolder.contentTv = (TextView) view.findViewById(R.id.name1_tv);
        mHolder.dateTv = (TextView) view.findViewById(R.id.name2_tv);
        mHolder.countTv = (TextView) view.findViewById(R.id.name3_tv);
        mHolder.nameTv = (TextView) view.findViewById(R.id.scores1_tv);
        mHolder.scoreTv = (TextView) view.findViewById(R.id.scores2_tv);
        mHolder.rankTv = (TextView) view.findViewById(R.id.scores3_tv);
        // The base content view and entityTv are the same TextView.
        mHolder.content = mHolder.entityTv = (TextView) view.findViewById(R.id.entity_tv);
        
        return view;
    }

    @Override
    public ViewHolder getViewHolder() {
        mHolder = new ScoresRankHolder(this);
        return mHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry data) {
    	super.handleContentView(viewHolder, position, data);
    	
    	ScoresRankHolder rh = (ScoresRankHolder) viewHolder;
    	
    	// All six icons get the rank placeholder first, so a shorter list does not leave icons
    	// from an earlier bind.
    	rh.expandIv.setImageResource(R.drawable.ic_circlework_rank_default);
    	rh.commentIv.setImageResource(R.drawable.ic_circlework_rank_default);
    	rh.shareIv.setImageResource(R.drawable.ic_circlework_rank_default);
    	rh.rankIconA.setImageResource(R.drawable.ic_circlework_rank_default);
    	rh.rankIconB.setImageResource(R.drawable.ic_circlework_rank_default);
    	rh.rankIconC.setImageResource(R.drawable.ic_circlework_rank_default);
        // data.score is passed to the chat date formatter, so here it carries the ranking's time
        // value.
        String dateStr = DateUtil.getChatDate(data.score);
        rh.titleTv.setText(dateStr + "排行");
        CytanixApp.getInfoLoader().setWorkCompanyName(rh.entityTv, data.cycleValue, 1F);
        CytanixApp.getInfoLoader().setWorkEmployeeName(viewHolder.nameView, data.cycleValue, data.createCode, 1F);
        // extraA is expected to be an ArrayList of CheckInfo; entries after index 5 fall to the
        // default case and are not shown, and a null list leaves all placeholders.
        ArrayList<CheckInfo> cis = (ArrayList<CheckInfo>) data.extraA;
        if (cis != null) {
        	for (int i = 0; i < cis.size(); i++) {
        		CheckInfo ci = cis.get(i);
        		switch (i) {
				case 0:
					setScoresView(rh.expandIv, rh.contentTv, rh.nameTv, ci);
					break;
				case 1:
					setScoresView(rh.commentIv, rh.dateTv, rh.scoreTv, ci);
					break;
				case 2:
					setScoresView(rh.shareIv, rh.countTv, rh.rankTv, ci);
					break;
				case 3:
					setScoresView(rh.rankIconA, rh.countTv, rh.rankTv, ci);
					break;
				case 4:
					setScoresView(rh.rankIconB, rh.countTv, rh.rankTv, ci);
					break;
				case 5:
					setScoresView(rh.rankIconC, rh.countTv, rh.rankTv, ci);
					break;
				default:
					break;
				}
        	}
        }
        // rankIconD gets the whole entry as its tag, unlike the icons above it, which only show
        // pictures.
        rh.rankIconD.setTag(data);
        rh.rankIconD.setOnClickListener(rankClick);

        setActionView(viewHolder, data);
        setCommentView(viewHolder, data);
    }

}
