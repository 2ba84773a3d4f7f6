/*
 * Shows an attendance notice row: a status text and remark taken from an AttendanceInfo, and up to
 * six person avatars read from a list of maps. getViewHolder must run before getItemView, since
 * getItemView fills the holder it stored in mHolder. On each bind, handleContentView resets all
 * avatar slots, fills them from the entry, and tags the more and comment views with the entry for
 * their shared listeners.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.icon.AttendanceInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkNoticeLayout extends CircleWorkBaseLayout {
	
	private NoticeViewHolder mHolder;
	
	public WorkNoticeLayout(Context context) {
		super(context);
		
		mActivity = (CytanixActivity) context;
	}
	
	/**
	 * Positions 0 to 5 map to the six avatar slots. Any higher position matches no case and is
	 * ignored, so only the first six people are shown.
	 */
	private void setNoticeView(int position, final long personCode, NoticeViewHolder holder) {
		switch (position) {
		case 0:
			CytanixApp.getInfoLoader().setIcon(holder.head1Iv, personCode, R.drawable.ic_default);
			break;
		case 1:
			CytanixApp.getInfoLoader().setIcon(holder.head2Iv, personCode, R.drawable.ic_default);
			break;
		case 2:
			CytanixApp.getInfoLoader().setIcon(holder.head3Iv, personCode, R.drawable.ic_default);
			break;
		case 3:
			CytanixApp.getInfoLoader().setIcon(holder.head4Iv, personCode, R.drawable.ic_default);
			break;
		case 4:
			CytanixApp.getInfoLoader().setIcon(holder.head5Iv, personCode, R.drawable.ic_default);
			break;
		case 5:
			CytanixApp.getInfoLoader().setIcon(holder.head6Iv, personCode, R.drawable.ic_default);
			break;
		}
	}
	
	/**
	 * Shared by every row; the entry reaches it through the moreView tag set in handleContentView.
	 */
	private View.OnClickListener moreClick = new NoticeClickListener(this);
	
	@Override
	public View getItemView() {
		View convertView = null;
		convertView = View.inflate(mActivity, R.layout.listitem_circlework_notice, null);
		
		// Only mHolder receives these views, so the holder passed to handleContentView has to be
		// the one created by getViewHolder for this view.
		mHolder.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
		mHolder.searchTimeTv = (TextView) convertView.findViewById(R.id.search_time_tv);
		mHolder.head1Iv = (ImageView) convertView.findViewById(R.id.head1_iv);
		mHolder.head2Iv = (ImageView) convertView.findViewById(R.id.head2_iv);
		mHolder.head3Iv = (ImageView) convertView.findViewById(R.id.head3_iv);
		mHolder.head4Iv = (ImageView) convertView.findViewById(R.id.head4_iv);
		mHolder.head5Iv = (ImageView) convertView.findViewById(R.id.head5_iv);
		mHolder.head6Iv = (ImageView) convertView.findViewById(R.id.head6_iv);
		mHolder.moreView = (ImageView) convertView.findViewById(R.id.more_iv);
		mHolder.content = mHolder.entityView = (TextView) convertView.findViewById(R.id.entity_tv);
		mHolder.commentBtn = (ImageView) convertView.findViewById(R.id.comment_btn);
		
		return convertView;
	}

	@Override
	public com.cytanix.app.circle.circlerank.layout.ViewHolder getViewHolder() {
		mHolder = new NoticeViewHolder(this);
		
		return mHolder;
	}
	
	@Override
	public void setType(int type) {
	}

	@Override
	public void handleContentView(com.cytanix.app.circle.circlerank.layout.ViewHolder holder, int position,
			RankEntry entry) {
		super.handleContentView(holder, position, entry);
		
		NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
		
		// Every slot is reset to the default image first. Slots with no matching person, and
		// recycled slots, then show the default rather than a stale avatar.
		noticeHolder.head1Iv.setImageResource(R.drawable.ic_circlework_search_default);
		noticeHolder.head2Iv.setImageResource(R.drawable.ic_circlework_search_default);
		noticeHolder.head3Iv.setImageResource(R.drawable.ic_circlework_search_default);
		noticeHolder.head4Iv.setImageResource(R.drawable.ic_circlework_search_default);
		noticeHolder.head5Iv.setImageResource(R.drawable.ic_circlework_search_default);
		noticeHolder.head6Iv.setImageResource(R.drawable.ic_circlework_search_default);
		
		AttendanceInfo attendanceInfo = (AttendanceInfo) entry.extraC;
		// When extraC is null, the type and time texts keep their previous values.
		if (attendanceInfo != null) {
			// The status line combines the state and the type.
			noticeHolder.typeTv.setText(AttendanceInfo.getStatusText(attendanceInfo.state, attendanceInfo.type));
			noticeHolder.searchTimeTv.setText(attendanceInfo.remark);
		}
		
		// extraB is assumed to hold CytanixMap items. Each person code is read from key 48.
		ArrayList<CytanixMap> list = (ArrayList<CytanixMap>) entry.extraB;
		
		// A null or empty list leaves all six slots on the default image.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				final long personCode = list.get(i).getLong(48);
				setNoticeView(i, personCode, noticeHolder);
			}
		}
		
		// The tag carries the entry to the shared moreClick and commentClick listeners.
		noticeHolder.moreView.setTag(entry);
		noticeHolder.moreView.setOnClickListener(moreClick);
		
		noticeHolder.commentBtn.setTag(entry);
		noticeHolder.commentBtn.setOnClickListener(commentClick);
		
		// The base class binds the action and comment areas after this row's own views are set.
		setActionView(holder, entry);
		setCommentView(holder, entry);
	}

}
