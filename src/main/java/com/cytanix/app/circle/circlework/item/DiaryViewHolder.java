/*
 * Holds the views of one diary item in a WorkDirayLayout. It extends the rank ViewHolder directly
 * rather than BaseViewHolder, so it carries its own layout reference and has no shared content
 * text view.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.widget.FlowLayout;

class DiaryViewHolder extends ViewHolder {

    ImageView moodIcon;
	TextView moodView;
	TextView dateView;

	ImageView avatarView;
	TextView nameView;
	TextView timeView;

	FlowLayout tagLayout;
	
	TextView likeCount;
	TextView commentCount;
	TextView shareCount;
	
	ImageView likeIcon;
	ImageView commentIcon;
	ImageView shareIcon;

	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;
	ImageView imageView4;
	ImageView imageView5;
	
	ImageView badgeView;
	
	View extraView;
	/**
	 * repliesView, categoryView and scoreView may be null; ExpandToggleListener checks each before
	 * changing its visibility.
	 */
	View repliesView;
	View categoryView;
	View scoreView;
	
	LinearLayout footerLayout;

	ImageView headView1, headView2, headView3, headView4, headView5, headView6;
	TextView typeView;
	TextView summaryNumView;
	TextView entityView;
	/**
	 * ExpandToggleListener shows and hides this view's parent, not the view itself.
	 */
	TextView summaryContentView;
	ImageView commentButton;
	FlowLayout topFlowLayout;
	LinearLayout awardLayout;
	TextView topCountView;
	ImageView topIcon;
	ImageView awardIcon;
	TextView awardCountView;
	TextView commentCountView;
	View generalRow;

	final WorkDirayLayout layout;

    DiaryViewHolder(WorkDirayLayout layout) {
        this.layout = layout;
    }

}
