/*
 * Renders a work diary summary row. handleContentView resets the avatars, the top and award
 * layouts and two counters, then reads a DiaryInfo from extraA, a list from extraB and Options
 * from extraC. setItemView sends each list entry by its kind: kind 1 fills an avatar slot, kind 2
 * adds a name to the top flow layout and kind 3 adds an award line. Options and the reply count
 * then decide which count views, icons and rows are visible. getViewHolder must be called before
 * getItemView, which fills the holder stored in mHolder.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.text.Html;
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

/***
 * 工作日记
 * 
 * 
 */
public class WorkDirayLayout extends CircleWorkBaseLayout {

	private DiaryViewHolder mHolder;
	/**
	 * One listener is shared by all rows and receives the row's DiaryInfo through the more view's
	 * tag.
	 */
	private View.OnClickListener summaryDetailClick = new DiaryDetailClickListener(this);

	/**
	 * These positions persist across rows. setDirayView and setTopView increment them, and
	 * handleContentView resets them to 0 before each bind.
	 */
	private int mSummaryIndex, mTopIndex;

	public WorkDirayLayout(Context context) {
		super(context);
		mActivity = (CytanixActivity)context;
	}

	@Override
	public void setType(int type) {
		
	}
	
	@SuppressWarnings("deprecation")
	private void setAwardView(int i, DiaryViewHolder holder, long cycle, DiaryInfo info) {
		// The HTML font tags color the employee name and the award text differently. The award
		// text uses the cup name from info.category, and Html.fromHtml renders the colors.
		String employeename = "<font color='#FF9800'>" + CytanixApp.getInfoLoader().getWorkEmployeeName(cycle, info.publisherCode) + "</font>";
		String cup = "<font color='#666666'> 被嘉奖为" + DiaryInfo.getCupName(info.category) + "</font>";
		String content = employeename + cup;
		TextView textView = new TextView(mActivity);
		textView.setText(Html.fromHtml(content));
		// Each award adds a new TextView. removeAllViews in handleContentView keeps a reused row
		// from piling them up.
		holder.awardLayout.addView(textView);
		textView.setOnClickListener(new DiaryFriendClickListener(this, info));
	}

	
	private void setDirayView(int i, DiaryViewHolder holder, DiaryInfo diary, Options options) {

		// The increment happens before the switch, so the first kind-1 entry gives index 1 and
		// case 2. The third gives index 3, case 4 and headView3. The counter advances even when
		// publisherCode is 0, so that slot keeps its default image and later entries move one slot
		// on.
		mSummaryIndex++;
		if (diary.publisherCode != 0) {
			// The 1st to 6th entries fill headView1 to headView6.
			switch (mSummaryIndex + 1) {
			case 2:
				CytanixApp.getInfoLoader().setIcon(holder.headView1, diary.publisherCode, R.drawable.ic_default);
				break;
			case 3:
				CytanixApp.getInfoLoader().setIcon(holder.headView2, diary.publisherCode, R.drawable.ic_default);
				break;
			case 4:
				CytanixApp.getInfoLoader().setIcon(holder.headView3, diary.publisherCode, R.drawable.ic_default);
				break;
			case 5:
				CytanixApp.getInfoLoader().setIcon(holder.headView4, diary.publisherCode, R.drawable.ic_default);
				break;
			case 6:
				CytanixApp.getInfoLoader().setIcon(holder.headView5, diary.publisherCode, R.drawable.ic_default);
				break;
			case 7:
				CytanixApp.getInfoLoader().setIcon(holder.headView6, diary.publisherCode, R.drawable.ic_default);
				break;
			default:
				break;
			}
		}

	}

	@SuppressWarnings("deprecation")
	private void setTopView(int i, DiaryViewHolder holder, long cycle, DiaryInfo info) {
		// For example, names A with unit 3 and B with unit 5 render as "A(3)" and then ", B(5)".
		// Only entries after the first get the comma prefix.
		mTopIndex++;
		String topname = "<font color='#16a8ef'>" + CytanixApp.getInfoLoader().getWorkEmployeeName(cycle, info.publisherCode) + "</font>";
		String named = "<font color='#FF9800'>(" + info.unit + ")</font>";
		String content = topname + named;
		if (mTopIndex > 1) {
			content = "<font color='#16a8ef'>, </font>" + content;
		}

		TextView textView = new TextView(mActivity);
		textView.setText(Html.fromHtml(content));
		holder.topFlowLayout.addView(textView);
		textView.setOnClickListener(new DiaryPersonClickListener(this, info));
	}

	private void setItemView(DiaryViewHolder holder, ArrayList<DiaryInfo> diarys, Options options, long cycle) {
		for (int i = 0; i < diarys.size(); i++) {
			DiaryInfo info = diarys.get(i);
			// Kinds other than 1, 2 and 3 are skipped. The order of the list sets the order of
			// avatars, top names and awards.
			switch (info.kind) {
			case 1:
				setDirayView(i, holder, info, options);
				break;
			case 2:
				setTopView(i, holder, cycle, info);
				break;
			case 3:
				setAwardView(i, holder, cycle, info);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public View getItemView() {
		// Each view found here is stored in mHolder, which getViewHolder must have set first.
		View convertView = View.inflate(mActivity, R.layout.listitem_cycle_work_diray, null);
		mHolder.headView1 = (ImageView) convertView.findViewById(R.id.head1_iv);
		mHolder.headView2 = (ImageView) convertView.findViewById(R.id.head2_iv);
		mHolder.headView3 = (ImageView) convertView.findViewById(R.id.head3_iv);
		mHolder.headView4 = (ImageView) convertView.findViewById(R.id.head4_iv);
		mHolder.headView5 = (ImageView) convertView.findViewById(R.id.head5_iv);
		mHolder.headView6 = (ImageView) convertView.findViewById(R.id.head6_iv);
		mHolder.moreView = (ImageView) convertView.findViewById(R.id.more_iv);
		mHolder.typeView = (TextView) convertView.findViewById(R.id.type_tv);
		mHolder.summaryNumView = (TextView) convertView.findViewById(R.id.summary_num_tv);
		mHolder.entityView = (TextView) convertView.findViewById(R.id.entity_tv);
		mHolder.summaryContentView = (TextView) convertView.findViewById(R.id.summary_content_tv);
		mHolder.commentButton = (ImageView) convertView.findViewById(R.id.comment_btn);
		mHolder.topFlowLayout = (FlowLayout) convertView.findViewById(R.id.top_fly);
		mHolder.awardLayout = (LinearLayout) convertView.findViewById(R.id.award_lly);
		mHolder.topCountView = (TextView) convertView.findViewById(R.id.top_tv);
		mHolder.topIcon = (ImageView) convertView.findViewById(R.id.top_iv);
		mHolder.awardIcon = (ImageView) convertView.findViewById(R.id.award_iv);
		mHolder.awardCountView = (TextView) convertView.findViewById(R.id.award_tv);
		mHolder.commentIcon = (ImageView) convertView.findViewById(R.id.comment_iv);
		mHolder.commentCountView = (TextView) convertView.findViewById(R.id.comment_tv);
		// These row containers are kept as plain Views because only their visibility changes.
		mHolder.categoryView = convertView.findViewById(R.id.top_rly);
		mHolder.scoreView = convertView.findViewById(R.id.award_rly);
		mHolder.repliesView = convertView.findViewById(R.id.cycle_comment_rlyt);
		mHolder.generalRow =  convertView.findViewById(R.id.general_rly);
		return convertView;
	}

	@Override
	public ViewHolder getViewHolder() {
		mHolder = new DiaryViewHolder(this);
		return mHolder;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleContentView(ViewHolder holder, int position, RankEntry data) {
		// The base handleContentView is not called, so names and click listeners are all set here.
		DiaryViewHolder dholder = (DiaryViewHolder) holder;

		dholder.headView1.setImageResource(R.drawable.ic_circlework_summary_default);
		dholder.headView2.setImageResource(R.drawable.ic_circlework_summary_default);
		dholder.headView3.setImageResource(R.drawable.ic_circlework_summary_default);
		dholder.headView4.setImageResource(R.drawable.ic_circlework_summary_default);
		dholder.headView5.setImageResource(R.drawable.ic_circlework_summary_default);
		dholder.headView6.setImageResource(R.drawable.ic_circlework_summary_default);

		// Clears the views added on the previous bind, and resets the counters that setItemView
		// relies on.
		dholder.topFlowLayout.removeAllViews();
		dholder.awardLayout.removeAllViews();
		mSummaryIndex = 0;
		mTopIndex = 0;

		if (data instanceof RankBroadcast) {
			dholder.summaryContentView.setText(((RankBroadcast) data).content);
		}

		// 设置具体视图
		DiaryInfo diary = (DiaryInfo) data.extraA;
		// extraA must be a non-null DiaryInfo. The company name comes from diary.serial, not from
		// the entry's cycleValue.
		CytanixApp.getInfoLoader().setWorkCompanyName(dholder.entityView, diary.serial, 1.0f);
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, data.cycleValue, data.createCode,1.0f);
		// The type label is "日记-" followed by the name DiaryInfo.getMoodName gives for
		// diary.state.
		dholder.typeView.setText("日记-" + DiaryInfo.getMoodName(diary.state));
		dholder.moreView.setTag(diary);
		dholder.moreView.setOnClickListener(summaryDetailClick);
		
		ArrayList<DiaryInfo> diarys = (ArrayList<DiaryInfo>) data.extraB;
		Options options = (Options) data.extraC;
		// Options is used only inside this branch, so a non-null list in extraB needs a non-null
		// Options in extraC.
		if(diarys != null) {
			setItemView(dholder, diarys, options, data.cycleValue);
			// For example, minValue 5 shows "5人".
			dholder.summaryNumView.setText(options.minValue + "人");
	
			// maxValue controls the top count, icon and row. step controls the award count, icon
			// and row in the same way.
			if (options.maxValue != 0) {
				dholder.topCountView.setText(String.valueOf(options.maxValue));
				dholder.topCountView.setVisibility(View.VISIBLE);
				dholder.topIcon.setVisibility(View.VISIBLE);
				dholder.categoryView.setVisibility(View.VISIBLE);
			} else {
				dholder.topCountView.setText("");
				dholder.topCountView.setVisibility(View.GONE);
				dholder.topIcon.setVisibility(View.GONE);
				dholder.categoryView.setVisibility(View.GONE);
			}
	
			if (options.step != 0) {
				dholder.awardCountView.setText(String.valueOf(options.step));
				dholder.awardCountView.setVisibility(View.VISIBLE);
				dholder.awardIcon.setVisibility(View.VISIBLE);
				dholder.scoreView.setVisibility(View.VISIBLE);
			} else {
				dholder.awardCountView.setText("");
				dholder.awardCountView.setVisibility(View.GONE);
				dholder.awardIcon.setVisibility(View.GONE);
				dholder.scoreView.setVisibility(View.GONE);
			}
		}

		if (data.replies == null || data.replies.size() <= 0) {
			dholder.commentIcon.setVisibility(View.GONE);
			dholder.commentCountView.setVisibility(View.GONE);
			dholder.commentCountView.setText("");
			
			// The whole parent of leftContainer is hidden or shown, not leftContainer alone.
			if(dholder.leftContainer != null) {
				((View)dholder.leftContainer.getParent()).setVisibility(View.GONE);
			}
			if(dholder.repliesView != null) {
				dholder.repliesView.setVisibility(View.GONE);
			}
			
		} else {
			dholder.commentIcon.setVisibility(View.VISIBLE);
			dholder.commentCountView.setVisibility(View.VISIBLE);
			dholder.commentCountView.setText(String.valueOf(data.replies.size()));
			
			if(dholder.leftContainer != null) {
				((View)dholder.leftContainer.getParent()).setVisibility(View.VISIBLE);
			}
			if(dholder.repliesView != null) {
				dholder.repliesView.setVisibility(View.VISIBLE);
			}
		}

		// Example: maxValue 0, step 2 and no replies still shows the row. It hides only when
		// options is null or both values are 0, and there are no replies.
		if ((options != null && (options.maxValue != 0 || options.step != 0)) || (data.replies != null && data.replies.size() != 0)) {
			dholder.generalRow.setVisibility(View.VISIBLE);
		} else {
			dholder.generalRow.setVisibility(View.GONE);
		}

		if (dholder.playView != null) {
			// Options are stored under the R.id.summary tag, and a new toggle listener holds this
			// row's holder and entry.
			dholder.playView.setTag(R.id.summary, options);
			dholder.playView.setOnClickListener(new ExpandToggleListener(this, dholder, data));
		}
		
		// The entry is passed through the tag to the shared commentClick from the base class.
		dholder.commentButton.setTag(data);
		dholder.commentButton.setOnClickListener(commentClick);

	}

}
