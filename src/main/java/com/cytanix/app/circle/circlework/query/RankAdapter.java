/*
 * List adapter that renders the rank result screen's rankList and reads it from the activity on
 * every call, so a replaced list appears after notifyDataSetChanged. Each row shows an avatar, a
 * name, a rank number, a total score and a factor, and the current account's rank is drawn in its
 * own color. Row views are recycled through a RankViewHolder stored as the view's tag.
 */
package com.cytanix.app.circle.circlework.query;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class RankAdapter extends BaseAdapter {
	
	final CircleWorkSearchRankResultActivity activity;
	
	RankAdapter(CircleWorkSearchRankResultActivity activity) {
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
		// The position doubles as the id, so rows have no stable ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder;
		// Views are inflated and looked up only for new rows; recycled rows reuse their tagged
		// holder.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_circlework_rank2, null);
			holder = new RankViewHolder(this);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.scoresTv = (TextView) convertView.findViewById(R.id.scores_tv);
			holder.rankTv = (TextView) convertView.findViewById(R.id.rank_tv);
			holder.factorTv = (TextView) convertView.findViewById(R.id.factor_tv);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}

		CytanixMap rank = activity.rankList.get(position);
		
		long account_code = rank.getLong(48);
		int scores = (int) rank.getLong(696);
		int rankNum = (int) rank.getLong(777);
		// The stored value is in thousandths, so 1500 becomes 1.5 and is shown to one decimal
		// place.
		float factor = rank.getLong(737) / 1000F;
		
		CytanixApp.getInfoLoader().setIcon(holder.headIv, account_code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameTv, account_code, 1F);
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameTv, activity.entityCode, account_code, 1F);
		holder.factorTv.setText("系数：" + String.format("%.1f", factor));
		
		// Only the row of the logged-in account gets the first color.
		if (account_code == CytanixApp.getInstance().getAccountCode())
			holder.rankTv.setTextColor(0xfff44336);
		else
			holder.rankTv.setTextColor(0xff999999);
		
		holder.rankTv.setText(String.valueOf(rankNum));
		holder.scoresTv.setText(Html.fromHtml("<font color='#999999'> 总分：</font>" + "<font color='#16a8ef'>" + scores + "分</font>"));
		return convertView;
	}
}
