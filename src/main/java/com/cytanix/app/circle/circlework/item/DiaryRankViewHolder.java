/*
 * Holds the views of a diary rank item built for a WorkDiaryRankLayout: icon rows, rank name,
 * score, count and time fields, and groups of head, name and score views.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.TextView;

class DiaryRankViewHolder extends BaseViewHolder{

	ImageView iconView1;
	ImageView iconView2;
	ImageView iconView3;

	ImageView iconA;
	ImageView iconB;
	ImageView iconC;
	ImageView iconD;
	
	TextView rankNameView;
	TextView rankScoreView;
	TextView rankCountView;
	TextView rankTimeView;
	
	TextView valueView;
	TextView labelView;
	TextView extraView;
	ImageView headView1, headView2, headView3, headView4, headView5, headView6;
	TextView nameView1, nameView2, nameView3;
	TextView scoresView1, scoresView2, scoresView3;
	
    DiaryRankViewHolder(WorkDiaryRankLayout layout) {
        super(layout);
    }

}
