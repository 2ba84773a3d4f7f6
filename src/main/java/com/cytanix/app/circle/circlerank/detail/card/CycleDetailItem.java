/*
 * Fills the footer of an entry card: the date, a more button whose enabled state depends on the
 * entry's status, a row of praise icons and the praise, reply and vote counts. bind hides every
 * count view first and shows each only when its number is above zero, so nothing from an earlier
 * entry stays visible. The more button opens a CycleActionPopup through MoreClickListener.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.content.Context;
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
import com.cytanix.app.widgets.FixLinearLayout;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 日期、更多按钮与点赞、评论、送鱼数量
 */
public class CycleDetailItem extends BaseItem {

	/** 日期 */
	public TextView dateText;

	/** 更多 */
	public ImageView moreIcon;

	/** 评论内容 */
	public RelativeLayout commentLayout;

	/** 点赞层 */
	public RelativeLayout praiseLayout;

	/** 点赞数量 */
	public TextView praiseCountText;

	/** 评论数量 */
	public TextView commentCountText;

	/** 渔丁数量 */
	public TextView cytanixText;

	/** 点赞列表 */
	public FixLinearLayout praiseList;

	/**
	 * Created once per item and reused by every bind to fill praiseList.
	 */
	private RankViewBuilder praiseHelper;

	public CycleDetailItem(Context context) {
		super(context);
		
		praiseHelper = new RankViewBuilder();
	}

	@Override
	public void initViews(View v) {
		dateText = (TextView) v.findViewById(R.id.cycle_date_tv);
		moreIcon = (ImageView) v.findViewById(R.id.cycle_showmore_iv);
		commentLayout = (RelativeLayout) v.findViewById(R.id.cycle_detail_rlyt);
		praiseCountText = (TextView) v.findViewById(R.id.cycle_detail_praise_tv);
		cytanixText = (TextView) v.findViewById(R.id.cycle_detail_cytanix_tv);
		commentCountText = (TextView) v.findViewById(R.id.cycle_detail_comment_tv);
		praiseLayout = (RelativeLayout) v.findViewById(R.id.cycle_detail_praise_rlyt);
		praiseList = (FixLinearLayout) v.findViewById(R.id.cycle_praise_llyt);
		
		// Each praise icon cell is 40dp square, converted to pixels for the current density.
		int praiseIconWidth = (int) DeviceUtil.dip2px(40);
		int praiseIconHeight = (int) DeviceUtil.dip2px(40);
		
		praiseList.setCellWidth(praiseIconWidth);
		praiseList.setCellHeight(praiseIconHeight);
	}
	
	/**
	 * The button is enabled with ic_cycle_more only when status is 4096 or 16; otherwise it stays
	 * disabled with ic_cycle_more_enable. The click listener is attached in both cases, but a
	 * disabled view does not deliver clicks. A null moreIcon is ignored.
	 */
	public void bindMore(ImageView moreIcon, RankEntry cycle) {
		if (moreIcon != null) {
			moreIcon.setEnabled(false);
			moreIcon.setImageResource(R.drawable.ic_cycle_more_enable);
			if (cycle.status == 4096 || cycle.status == 16) {
				moreIcon.setEnabled(true);
				moreIcon.setImageResource(R.drawable.ic_cycle_more);
			}

			moreIcon.setOnClickListener(new MoreClickListener(this, cycle));
		}
	}

	@Override
	public void bind(RankEntry entry) {
		String date = DateUtil.getChatDate(entry.score);
		dateText.setText(date);
		moreIcon.setVisibility(View.GONE);
		// The more button is shown only for mode 1; bindMore still runs for every entry.
		if (entry.mode == 1) {
			moreIcon.setVisibility(View.VISIBLE);
		}

		bindMore(moreIcon, entry);

		// Every section starts hidden so only this entry's counts decide what shows.
		commentLayout.setVisibility(View.GONE);
		praiseLayout.setVisibility(View.GONE);
		praiseCountText.setVisibility(View.GONE);
		cytanixText.setVisibility(View.GONE);
		commentCountText.setVisibility(View.GONE);

		int praiseNum = 0;
		if (entry.items != null && entry.items.size() > 0) {
			commentLayout.setVisibility(View.VISIBLE);
			praiseLayout.setVisibility(View.VISIBLE);
			// The number returned by addUserIcons becomes the praise count; with null or empty
			// items it stays 0 and the praise layout stays hidden.
			praiseNum = praiseHelper.addUserIcons(context, entry.items, praiseList);
		} 
		
		SetArrayList<RankItem> comments = entry.replies;
		SetArrayList<RankItem> songyu = entry.votes;
		int commentNum = 0;
		int yuNum = 0;
		if (comments != null) {
			commentNum = entry.replies.size();
		}
		if (songyu != null) {
			yuNum = entry.votes.size();
		}
		// Replies or votes alone also reveal the comment layout. Example: no items, 3 replies and
		// null votes give a visible comment layout, a hidden praise layout and a reply count of 3.
		if (commentNum > 0 || yuNum > 0) {
			commentLayout.setVisibility(View.VISIBLE);
		}

		if (praiseNum > 0) {
			praiseCountText.setVisibility(View.VISIBLE);
			// Concatenating with "" passes a String; setText with a bare int would be read as a
			// string resource id.
			praiseCountText.setText("" + praiseNum);
		}

		if (commentNum > 0) {
			commentCountText.setVisibility(View.VISIBLE);
			commentCountText.setText("" + commentNum);
		}
		if (yuNum > 0) {
			cytanixText.setVisibility(View.VISIBLE);
			cytanixText.setText("" + yuNum);
		}
	}
}
