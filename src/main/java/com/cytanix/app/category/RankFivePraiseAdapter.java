/*
 * Lists praise records. setItems takes over a list of rows, and getView shows each record's avatar
 * and name, loaded by the user id under key -32758, and its time from key 656.
 */
package com.cytanix.app.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 点赞记录adapter
 *
 */
class RankFivePraiseAdapter extends BaseAdapter {

	final RankFivePraiseActivity activity;
	
	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
	
	public RankFivePraiseAdapter(RankFivePraiseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Copies the rows and then empties the caller's list, so the caller cannot reuse that list's
	 * contents afterwards.
	 */
	public void setItems(ArrayList<CytanixMap> items) {
		this.items.clear();
		this.items.addAll(items);
		items.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// The count is simply the stored row count.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RankFivePraiseViewHolder holder;
		// New rows are inflated once; recycled views reuse the holder stored in their tag.
		if(convertView == null) {
			
			convertView = activity.getLayoutInflater().inflate(R.layout.listitem_rankfive_praise, parent, false);
			holder = new RankFivePraiseViewHolder(this);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			
			convertView.setTag(holder);
			
		} else {
			holder = (RankFivePraiseViewHolder) convertView.getTag();
		}
		
		CytanixMap am = items.get(position);
		long userId = am.getLong(-32758);
		long time = am.getLong(656);
		
		CytanixApp.getInfoLoader().setIcon(holder.headView, userId, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, userId, 0f);
		// The stored time is multiplied by 1000 before formatting, so it is treated as seconds: a
		// value of 60 becomes 60000 ms.
		holder.timeView.setText(DateUtil.getStrDateHm(time * 1000L));
		
		return convertView;
	}

	
}
