/*
 * Renders a diary rank row: a date, up to six avatars and the base footer. getViewHolder creates a
 * DiaryRankViewHolder and stores it in mHolder, and getItemView inflates the layout into that
 * holder, so getViewHolder must be called first. handleContentView runs the base binding, resets
 * all six avatars, formats data.score as the date and tags the more view with the entry for the
 * shared rankClick listener. It then loads one avatar per map in extraB, and finishes with
 * setActionView and setCommentView.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/*****
 * 员工日记统计
 * 
 */
public class WorkDiaryRankLayout extends CircleWorkBaseLayout {

	/**
	 * Set by getViewHolder and filled by getItemView. It is null until getViewHolder has run.
	 */
	private DiaryRankViewHolder mHolder;

	/**
	 * One listener is shared by all rows. It gets the row's entry from the more view's tag, set in
	 * handleContentView.
	 */
	private View.OnClickListener rankClick = new RankSearchClickListener(this);
	public WorkDiaryRankLayout(Context context) {
		super(context);
		// This repeats the cast the base constructor already does, so the context must again be a
		// CytanixActivity.
		mActivity = (CytanixActivity)context;
	}
	
	@Override
	public void setType(int type) {

	}
	
	@SuppressWarnings("deprecation")
	private void setIconView(int i, long create, DiaryRankViewHolder holder) {
		// Index 0 to 5 maps to headView1 to headView6. For example, i=2 loads headView3. Indexes 6
		// and above fall into default and are ignored.
		switch (i) {
		case 0:
			CytanixApp.getInfoLoader().setIcon(holder.headView1, create, R.drawable.ic_default);
			break;
		case 1:
			CytanixApp.getInfoLoader().setIcon(holder.headView2, create, R.drawable.ic_default);
			break;
		case 2:
			CytanixApp.getInfoLoader().setIcon(holder.headView3, create, R.drawable.ic_default);
			break;
		case 3:
			CytanixApp.getInfoLoader().setIcon(holder.headView4, create, R.drawable.ic_default);
			break;
		case 4:
			CytanixApp.getInfoLoader().setIcon(holder.headView5, create, R.drawable.ic_default);
			break;
		case 5:
			CytanixApp.getInfoLoader().setIcon(holder.headView6, create, R.drawable.ic_default);
			break;
		default:
			break;
		}
	}

	@Override
	public View getItemView() {
		View convertView = View.inflate(mActivity, R.layout.listitem_circlework_scores_rank, null);
		mHolder.rankTimeView = (TextView) convertView.findViewById(R.id.rank_time_tv);
		mHolder.headView1 = (ImageView) convertView.findViewById(R.id.head1_iv);
		mHolder.headView2 = (ImageView) convertView.findViewById(R.id.head2_iv);
		mHolder.headView3 = (ImageView) convertView.findViewById(R.id.head3_iv);
		mHolder.headView4 = (ImageView) convertView.findViewById(R.id.head4_iv);
		mHolder.headView5 = (ImageView) convertView.findViewById(R.id.head5_iv);
		mHolder.headView6 = (ImageView) convertView.findViewById(R.id.head6_iv);
		mHolder.moreView = (ImageView) convertView.findViewById(R.id.more_iv);
		mHolder.nameView1 = (TextView) convertView.findViewById(R.id.name1_tv);
		mHolder.nameView2 = (TextView) convertView.findViewById(R.id.name2_tv);
		mHolder.nameView3 = (TextView) convertView.findViewById(R.id.name3_tv);
		mHolder.scoresView1 = (TextView) convertView.findViewById(R.id.scores1_tv);
		mHolder.scoresView2 = (TextView) convertView.findViewById(R.id.scores2_tv);
		mHolder.scoresView3 = (TextView) convertView.findViewById(R.id.scores3_tv);
		mHolder.content = (TextView) convertView.findViewById(R.id.entity_tv);

		return convertView;
	}

	@Override
	public ViewHolder getViewHolder() {
		// Each call replaces mHolder, so the next getItemView fills this new holder.
		mHolder = new DiaryRankViewHolder(this);
		return mHolder;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleContentView(ViewHolder holder, int position, RankEntry data) {
		super.handleContentView(holder, position, data);
		DiaryRankViewHolder mhHolder = (DiaryRankViewHolder) holder;
		// Rows are reused, so every avatar is reset first. Slots that the list does not reach keep
		// this default image.
		mhHolder.headView1.setImageResource(R.drawable.ic_circlework_rank_default);
		mhHolder.headView2.setImageResource(R.drawable.ic_circlework_rank_default);
		mhHolder.headView3.setImageResource(R.drawable.ic_circlework_rank_default);
		mhHolder.headView4.setImageResource(R.drawable.ic_circlework_rank_default);
		mhHolder.headView5.setImageResource(R.drawable.ic_circlework_rank_default);
		mhHolder.headView6.setImageResource(R.drawable.ic_circlework_rank_default);
		
		// The entry's score is shown as a date through DateUtil.getChatDate.
		String data2 = DateUtil.getChatDate(data.score);
		mhHolder.rankTimeView.setText(data2);

		// The tag carries the entry, so the single shared rankClick knows which row was tapped.
		mhHolder.moreView.setTag(data);
		mhHolder.moreView.setOnClickListener(rankClick);

		// extraB is expected to be a list of CytanixMap; any other type fails this cast.
		ArrayList<CytanixMap> wholeList = (ArrayList<CytanixMap>) data.extraB;
		if (wholeList != null && wholeList.size() > 0) {
			for (int i = 0; i < wholeList.size(); i++) {
				CytanixMap map = wholeList.get(i);
				// Key 48 of each map gives the code used to load that slot's avatar.
				long create = map.getLong(48);

				// 设置头像
				setIconView(i, create, mhHolder);

			}
		}
		
		// 更多评论
		setActionView(holder, data);
		// Runs after setActionView. When the entry has replies or votes, it shows the footer again
		// and sets the right container by mode.
		setCommentView(holder, data);

	}

}
