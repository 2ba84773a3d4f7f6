/*
 * Shows the rank activity's entries as list rows. Each row has a rank number, the award amount in
 * an orange span, the score in meters, a flag icon, and the team's icon and name loaded by id.
 * Rows are recycled through a TeamRankViewHolder stored in the view's tag.
 */
package com.cytanix.app.dragonboat;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.RankedEntry;
import com.cytanix.heshan.jingwu.app.R;

class TeamRankAdapter extends BaseAdapter {

	final DragonTeamRankActivity activity;
	/**
	 * Created once from the activity and reused for each new row.
	 */
	private LayoutInflater inflater;
	
	public TeamRankAdapter(DragonTeamRankActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// entries is read directly, so it must be non-null whenever the list view asks for rows.
		return activity.entries.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TeamRankViewHolder holder = new TeamRankViewHolder(this);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_dragon_boat_team_rank, null); 
			holder.rankTv = (TextView) convertView.findViewById(R.id.item_dragon_boat_team_rank_tv);
			holder.headIv = (ImageView) convertView.findViewById(R.id.item_dragon_boat_team_head_iv);
			holder.rubberIv = (ImageView) convertView.findViewById(R.id.item_dragon_boat_team_rubber_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.item_dragon_boat_team_name_tv);
			holder.awardTv = (TextView) convertView.findViewById(R.id.item_dragon_boat_team_award_tv);
			holder.countTv = (TextView) convertView.findViewById(R.id.item_dragon_boat_team_count_tv);
			convertView.setTag(holder);
		} else {
			holder = (TeamRankViewHolder) convertView.getTag();
		}
		
		RankedEntry entry = activity.entries.get(position);
		
		// rank is zero-based in the data, so rank 0 shows as "1".
		holder.rankTv.setText("" + (entry.rank + 1));
		// Html.fromHtml turns the font tag into a colored span, so the lane value followed by "g"
		// appears in #ff9800 after the plain label.
		holder.awardTv.setText(Html.fromHtml("奖金：" + "<font color='#ff9800'>" + entry.lane + "g" + "</font>"));
		// The score is shown as score / 100 in meters: 250 shows "2.5m" and 1234 shows "12.34m".
		// Zero is written as "0m" so it does not show as "0.0m".
		if (entry.score == 0) {
			holder.countTv.setText("0m");
		} else {
			holder.countTv.setText(entry.score / 100f + "m");
		}
		// The rubber icon is shown only for flagged entries and hidden otherwise, since a recycled
		// row may keep its earlier visibility.
		if (entry.flagged) {
			holder.rubberIv.setVisibility(View.VISIBLE);
		} else {
			holder.rubberIv.setVisibility(View.GONE);
		}
		CytanixApp.getInfoLoader().setIcon(holder.headIv, entry.id, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameTv, entry.id, 1.0f);
		
		return convertView;
	}

}
