/*
 * Builds a row for an entry that lists people by code: six avatar slots, a flowing list of
 * comma-separated clickable names, a count, a title and a detail button. getViewHolder must run
 * before getItemView, because getItemView writes into mHolder. handleContentView clears the slots
 * and the name flow, then fills them from the Long codes in extraB. The setOpenCommentView and
 * setCloseCommentView overrides show or hide the extra section held in moreView2 instead of a
 * comment list.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.widget.FlowLayout;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkPaperLayout extends CircleWorkBaseLayout {
	
	private PaperHolder mHolder;
	
	public WorkPaperLayout(Context context) {
		super(context);
		
		mActivity = (CytanixActivity) context;
	}
	
	/**
	 * Each call appends one new TextView to tagFlow, so tagFlow must be cleared before a row is
	 * rebound. Every name except the last gets a trailing ", ". The colour is an opaque ARGB
	 * value.
	 */
	private void setPaperDetailView(final long entityCode, final long personCode, PaperHolder staffHolder, boolean hasSplitMark) {
		String name = CytanixApp.getInfoLoader().getWorkEmployeeName(entityCode, personCode).toString();
		if (hasSplitMark) {
			name += ", ";
		}
		
		TextView text = new TextView(mActivity);
		text.setText(name);
		text.setTextColor(0xff16A8EF);
		staffHolder.tagFlow.addView(text);
		
		// Each name gets its own listener bound to that person's code.
		text.setOnClickListener(new PaperFriendClickListener(this, personCode));
	}
	
	/**
	 * Indices 0 to 5 fill the six avatar slots, and later
	 * members get names only.
	 */
	private void setPaperView(PaperHolder staffHolder, long entityCode, ArrayList<Long> codes) {
		for (int i = 0; i < codes.size(); i++) {
			final long personCode = codes.get(i);
			// The switch runs on i + 1, so case 0 is never reached, and codes from the seventh on
			// match no case and get only a name.
			switch (i + 1) {
			case 0:
				break;
			case 1:
				CytanixApp.getInfoLoader().setIcon(staffHolder.avatarIv, personCode, R.drawable.ic_default);
				break;
			case 2:
				CytanixApp.getInfoLoader().setIcon(staffHolder.pictureIv, personCode, R.drawable.ic_default);
				break;
			case 3:
				CytanixApp.getInfoLoader().setIcon(staffHolder.gridIv, personCode, R.drawable.ic_default);
				break;
			case 4:
				CytanixApp.getInfoLoader().setIcon(staffHolder.expandIv, personCode, R.drawable.ic_default);
				break;
			case 5:
				CytanixApp.getInfoLoader().setIcon(staffHolder.commentIv, personCode, R.drawable.ic_default);
				break;
			case 6:
				CytanixApp.getInfoLoader().setIcon(staffHolder.shareIv, personCode, R.drawable.ic_default);
				break;
			}
			
			// For three codes the names read "A, ", "B, " and "C"; only the last one has no
			// separator.
			setPaperDetailView(entityCode, personCode, staffHolder, i == codes.size() - 1 ? false : true);
		}
	}
	
	/**
	 * Shared by every row; the entry reaches it through the favIv tag.
	 */
	private View.OnClickListener paperDetailClick = new PaperDetailClickListener(this);
	
	@Override
	public View getItemView() {
		View convertView = null;
		convertView = View.inflate(mActivity, R.layout.listitem_cycle_work_paper, null);
		
		TextView titleView = (TextView) convertView.findViewById(R.id.type_tv);
		// The title is set once at inflate time from the issuer settings, not on each bind.
		titleView.setText(CytanixApp.getInstance().getEntityIssuer().paperTitle);
		
		mHolder.avatarIv = (ImageView) convertView.findViewById(R.id.head1_iv);
		mHolder.pictureIv = (ImageView) convertView.findViewById(R.id.head2_iv);
		mHolder.gridIv = (ImageView) convertView.findViewById(R.id.head3_iv);
		mHolder.expandIv = (ImageView) convertView.findViewById(R.id.head4_iv);
		mHolder.commentIv = (ImageView) convertView.findViewById(R.id.head5_iv);
		mHolder.shareIv = (ImageView) convertView.findViewById(R.id.head6_iv);
		// The more_iv view is stored as favIv and opens the paper detail.
		mHolder.favIv = (ImageView) convertView.findViewById(R.id.more_iv);
		
		mHolder.content = mHolder.entityView = (TextView) convertView.findViewById(R.id.entity_tv);
		mHolder.tagFlow = (FlowLayout) convertView.findViewById(R.id.publish_fly);
		mHolder.contentTv = (TextView) convertView.findViewById(R.id.publish_tv);
		mHolder.moreView2 = convertView.findViewById(R.id.publish_rly);
		mHolder.moreIv = (ImageView) convertView.findViewById(R.id.publish_brief_iv);
		mHolder.titleTv = (TextView) convertView.findViewById(R.id.department_tv);
		
		return convertView;
	}

	@Override
	public com.cytanix.app.circle.circlerank.layout.ViewHolder getViewHolder() {
		mHolder = new PaperHolder(this);
		
		return mHolder;
	}
	
	@Override
	public void setType(int type) {
	}

	@Override
	public void handleContentView(com.cytanix.app.circle.circlerank.layout.ViewHolder holder, int position,
			RankEntry entry) {
		super.handleContentView(holder, position, entry);
		
		PaperHolder paperHolder = (PaperHolder) holder;
		
		// All six slots are reset, so a row with fewer than six people doesn't show another row's
		// avatars.
		paperHolder.avatarIv.setImageResource(R.drawable.ic_circlework_summary_default);
		paperHolder.pictureIv.setImageResource(R.drawable.ic_circlework_summary_default);
		paperHolder.gridIv.setImageResource(R.drawable.ic_circlework_summary_default);
		paperHolder.expandIv.setImageResource(R.drawable.ic_circlework_summary_default);
		paperHolder.commentIv.setImageResource(R.drawable.ic_circlework_summary_default);
		paperHolder.shareIv.setImageResource(R.drawable.ic_circlework_summary_default);
		
		// Clears the names added by setPaperDetailView on an earlier bind; without this, names
		// pile up on recycled rows.
		paperHolder.tagFlow.removeAllViews();
		CytanixApp.getInfoLoader().setWorkCompanyName(paperHolder.entityView, entry.cycleValue, 1.0f);
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, entry.cycleValue, entry.createCode, 1.0f);
		
		paperHolder.favIv.setTag(entry);
		paperHolder.favIv.setOnClickListener(paperDetailClick);
		
		// extraB is assumed to hold Long person codes. When it is null, the count and the
		// names are left as they were after clearing.
		if (entry.extraB != null) {
			ArrayList<Long> list = (ArrayList<Long>) entry.extraB;
			// The count is the list size as text; for example, four codes give "4".
			paperHolder.contentTv.setText(String.valueOf(list.size()));
			setPaperView(paperHolder, entry.cycleValue, list);
		}
		
		// A null or empty name becomes "", so the title never keeps a recycled row's text.
		String title = TextUtils.isEmpty(entry.name) ? "" : entry.name;
		paperHolder.titleTv.setText(title);
		
		// A fresh listener per bind captures this row's entry.
		paperHolder.moreIv.setOnClickListener(new PaperBriefClickListener(this, entry));
	}
	
	/**
	 * Closing hides the extra section; the cast requires the holder to be a PaperHolder.
	 */
	@Override
	protected void setCloseCommentView(com.cytanix.app.circle.circlerank.layout.ViewHolder holder, RankEntry entry) {
		((PaperHolder) holder).moreView2.setVisibility(View.GONE);
	}
	
	/**
	 * The extra section opens only when the entry has a member list (extraB). Otherwise its visibility is
	 * left unchanged.
	 */
	@Override
	protected void setOpenCommentView(com.cytanix.app.circle.circlerank.layout.ViewHolder holder, RankEntry entry) {
		PaperHolder staffHolder = (PaperHolder) holder;
		if (entry.extraB != null) {
			staffHolder.moreView2.setVisibility(View.VISIBLE);
		}
	}

}
