/*
 * Adapts the activity's rankList of CheckInfo entries to a list view, one row per entry in list
 * order. Inflated rows are reused through RankViewHolder.
 */
package com.cytanix.app.circle.circlework.diary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.CheckInfo;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.heshan.jingwu.app.R;

class RankListAdapter extends BaseAdapter {
	
	final CircleWorkScoresRankListActivity activity;
	
	RankListAdapter(CircleWorkScoresRankListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.rankList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.rankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they change whenever rankList is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// stored as the tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_circlework_rank, null);
			holder = new RankViewHolder(this);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.scoresTv = (TextView) convertView.findViewById(R.id.scores_tv);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		
		CheckInfo info = activity.rankList.get(position);
		
		CytanixApp.getInfoLoader().setIcon(holder.headIv, info.code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameTv, info.code, 1f);
		// Both loaders target nameTv, and setWorkEmployeeName is issued after setName on the same
		// view.
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameTv, activity.entityCode, info.code, 1f);
		// status is cast to int for getMoodName, and count follows with a 分 suffix. For example, a
		// count of 12 gives the mood name, then 12, then 分.
		holder.scoresTv.setText("" + DiaryInfo.getMoodName((int) info.status) + info.count + "分");
		
		
		return convertView;
	}

	
}
