/*
 * Binds the activity's diaries to summary rows. Each row shows the publisher's icon and name, the
 * content, the score with a plus sign and up to three merit labels. It also shows an award icon
 * whose state depends on activity.position and diary.level. Clicks on the top icon go to
 * activity.headListener, and clicks on an unawarded award icon go to activity.footListener, each
 * with the row position as the view tag.
 */
package com.cytanix.app.circle.circlework.diary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.heshan.jingwu.app.R;

class SummaryListAdapter extends BaseAdapter {

	final CircleWorkSummaryListActivity activity;
	
	SummaryListAdapter(CircleWorkSummaryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.diaries.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.diaries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SummaryViewHolder holder;
		if (convertView == null) {
			holder = new SummaryViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_circlework_summary, null);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
			holder.level1Tv = (TextView) convertView.findViewById(R.id.level1_tv);
			holder.level2Tv = (TextView) convertView.findViewById(R.id.level2_tv);
			holder.level3Tv = (TextView) convertView.findViewById(R.id.level3_tv);
			holder.topTv = (TextView) convertView.findViewById(R.id.top_tv);
			holder.awardIv = (ImageView) convertView.findViewById(R.id.award_iv);
			holder.topIv = (ImageView) convertView.findViewById(R.id.top_iv);
			convertView.setTag(holder);
		} else {
			holder = (SummaryViewHolder) convertView.getTag();
		}
		
		DiaryInfo diary = activity.diaries.get(position);
		
		CytanixApp.getInfoLoader().setIcon(holder.headIv, diary.publisherCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameTv, diary.publisherCode, 1f);
		holder.contentTv.setText(diary.content);
		// All three labels are hidden first because rows are recycled. The loop below shows only
		// those with a non-zero count.
		holder.level1Tv.setVisibility(View.GONE);
		holder.level2Tv.setVisibility(View.GONE);
		holder.level3Tv.setVisibility(View.GONE);
		
		// The tag is set on every bind, so a recycled row carries its new position.
		holder.topIv.setTag(position);
		holder.topIv.setOnClickListener(activity.headListener);
		
		// When position is 1 the award icon is hidden. Otherwise level 0 shows the normal image
		// and is clickable, and level 1 shows the pressed image with no listener.
		if (activity.position == 1) {
			holder.awardIv.setVisibility(View.GONE);
		} else {
			holder.awardIv.setVisibility(View.VISIBLE);
			if (diary.level == 0) {
				holder.awardIv.setImageResource(R.drawable.btn_circlework_award_normal);
				holder.awardIv.setTag(position);
				holder.awardIv.setOnClickListener(activity.footListener);
			} else if (diary.level == 1) {
				holder.awardIv.setImageResource(R.drawable.btn_circlework_award_press);
				holder.awardIv.setOnClickListener(null);
			} 
		}
		
		holder.topTv.setText("+" + diary.score);
		int level;
		// A null imageBytes shows no labels. Indexes 0 to 2 map to level1Tv through level3Tv, and
		// the switch ignores any further index. For example, {2, 0, 1} shows the first label with
		// (2) and the third with (1).
		if (diary.imageBytes != null) {
			for (int i = 0; i < diary.imageBytes.length; i++) {
				level = diary.imageBytes[i];
				if (level == 0) {
					continue;
				}
				switch(i) {
				case 0: 
					holder.level1Tv.setVisibility(View.VISIBLE);
					holder.level1Tv.setText("一等功("  + level + ")");
					break;
				case 1: 
					holder.level2Tv.setVisibility(View.VISIBLE);
					holder.level2Tv.setText("二等功("  + level + ")");
					break;
				case 2: 
					holder.level3Tv.setVisibility(View.VISIBLE);
					holder.level3Tv.setText("三等功("  + level + ")");
					break;
				}
			}
		}
		
		return convertView;
	}

}
