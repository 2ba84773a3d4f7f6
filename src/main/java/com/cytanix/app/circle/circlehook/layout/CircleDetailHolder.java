/*
 * Binds the bottom bar of a detail entry: post time, comment icon, avatar row and counts.
 * initViews looks up the views once and sizes the avatar cells. bind then hides every row and
 * reveals only those whose data is present, so a reused view shows nothing left over from an
 * earlier entry.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.data.SetArrayList;

import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.detail.card.BaseItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.FixLinearLayout;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 详情底部的时间、点赞、评论栏
 */
public class CircleDetailHolder extends BaseItem {

	public TextView dateText;
	public ImageView answerIcon;
	public ImageView praiseIcon;
	public RelativeLayout detailRow;
	public RelativeLayout praiseRow;
	public TextView praiseText;
	public TextView commentText;
	public TextView cytanixText;
	public FixLinearLayout praiseList;

	/**
	 * Set by casting the constructor's context, so the holder must be built with a
	 * CytanixActivity.
	 */
	private CytanixActivity activity;
	private RankViewBuilder praiseHelper = new RankViewBuilder();

	public CircleDetailHolder(Context context) {
		super(context);
		activity = (CytanixActivity) context;
	}

	/**
	 * The icon starts disabled and is enabled only for status 4096 or 16, and both branches set
	 * the same image. The listener is attached either way, but Android does not call it while the
	 * view is disabled.
	 */
	private void bindCommentIcon(ImageView answerIcon, final RankEntry item) {

		if (answerIcon != null) {
			answerIcon.setEnabled(false);
			answerIcon.setImageResource(R.drawable.ic_category_comment);
			if (item.status == 4096 || item.status == 16) {
				answerIcon.setEnabled(true);
				answerIcon.setImageResource(R.drawable.ic_category_comment);
			}

			answerIcon.setOnClickListener(new CommentClickListener(this, item));
		}

	}

	@Override
	public void initViews(View v) {

		dateText = (TextView) v.findViewById(R.id.cycle_date_tv);
		answerIcon = (ImageView) v.findViewById(R.id.cate_answer_iv);
		praiseIcon = (ImageView) v.findViewById(R.id.detail_praise_icon);
		praiseIcon.setImageResource(R.drawable.ic_category_confirm);
		detailRow = (RelativeLayout) v.findViewById(R.id.cycle_detail_rlyt);
		praiseText = (TextView) v.findViewById(R.id.cycle_detail_praise_tv);
		Drawable drawableTop = activity.getResources().getDrawable(R.drawable.ic_category_confirm);
		// setCompoundDrawables draws only within the drawable's bounds, so they are set to its
		// minimum size first.
		drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
		praiseText.setCompoundDrawables(drawableTop, null, null, null);
		cytanixText = (TextView) v.findViewById(R.id.cycle_detail_cytanix_tv);
		commentText = (TextView) v.findViewById(R.id.cycle_detail_comment_tv);
		praiseRow = (RelativeLayout) v.findViewById(R.id.cycle_detail_praise_rlyt);
		praiseList = (FixLinearLayout) v.findViewById(R.id.cycle_praise_llyt);
		//头像大小
		int width = (int) DeviceUtil.dip2px(40);
		int height = (int) DeviceUtil.dip2px(40);
		praiseList.setCellWidth(width);
		praiseList.setCellHeight(height);
		
	}

	@Override
	public void bind(RankEntry item) {

		//设置编发时间
		String byuFormatDateTime = DateUtil.getChatDate(item.score);
		dateText.setText(byuFormatDateTime);

		//回复状态
		bindCommentIcon(answerIcon, item);

		detailRow.setVisibility(View.GONE);
		praiseRow.setVisibility(View.GONE);
		praiseText.setVisibility(View.GONE);
		cytanixText.setVisibility(View.GONE);
		commentText.setVisibility(View.GONE);
		
		if(item.items != null && item.items.size() > 0) {
			praiseText.setVisibility(View.VISIBLE);
			detailRow.setVisibility(View.VISIBLE);
			praiseRow.setVisibility(View.VISIBLE);
			// Avatars come from item.items, and the count text is that list's size.
			praiseHelper.addUserIcons(context, item.items, praiseList);
		    praiseText.setText(item.items.size()+"");
		}

		SetArrayList<RankItem> replies = item.replies;
		SetArrayList<RankItem> votes = item.votes;

		int commentCount = 0;
		int vote = 0, answer = 0;

		// Null vote or reply lists count as zero.
		vote = votes != null ? item.votes.size() : 0;
		answer = replies != null ? item.replies.size() : 0;
		commentCount = answer;

		// detailRow may already be visible from the avatar block; this also shows it when only
		// comments or votes exist.
		if (commentCount > 0 || vote > 0) {
			detailRow.setVisibility(View.VISIBLE);
		}

		if (commentCount > 0) {
			commentText.setVisibility(View.VISIBLE);
			commentText.setText(commentCount + "");
		}

		// 精灵赞
		if (vote > 0) {
			cytanixText.setVisibility(View.VISIBLE);
			cytanixText.setText(vote + "");
		}

	}

}
