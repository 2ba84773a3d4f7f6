/*
 * Lists the activity's sealItems, one row per day that has a sticker. Each row shows the weekday,
 * the sticker icon from FriendHelper and, once sealIds has arrived, the name and head image of the
 * user whose id is at that day's slot. Rows reuse their views through SealMineViewHolder.
 */
package com.cytanix.app.friend.paste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

class SealMineAdapter extends BaseAdapter {

	final SealMineActivity activity;
	
	private String[] weekNames;
	
	public SealMineAdapter(SealMineActivity activity) {
		super();
		this.activity = activity;
		
		weekNames = activity.getResources().getStringArray(R.array.week_list);
	}
	
	@Override
	public int getCount() {
		return activity.sealItems.size();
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
		SealMineViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.listitem_seal_mine, parent, false);
			holder = new SealMineViewHolder(this);
			holder.dayView = (TextView) convertView.findViewById(R.id.day_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.sealView = (ImageView) convertView.findViewById(R.id.seal_iv);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			convertView.setTag(holder);
		} else {
			holder = (SealMineViewHolder) convertView.getTag();
		}
		
		CytanixMap map = activity.sealItems.get(position);
		// Keys 1675 and 1676 hold the one-based day slot and the sticker level, as written by
		// SealMineDataCallback.
		int pastesticker_number = (int) map.getLong(1675);
		int pastesticker = (int) map.getLong(1676);
		
		holder.sealView.setImageResource(FriendHelper.getSealIcon(pastesticker, true));
		// The slot is one-based, so slot 1 reads weekNames[0] and sealIds.get(0).
		holder.dayView.setText(weekNames[pastesticker_number - 1]);
		
		// sealIds is filled by a later request, and until it arrives the name and head views are
		// left as they are.
		if (activity.sealIds != null) {
			CytanixApp.getInfoLoader().setName(holder.nameView, activity.sealIds.get(pastesticker_number - 1), 0.0F);
			CytanixApp.getInfoLoader().setIcon(holder.headView, activity.sealIds.get(pastesticker_number - 1), R.drawable.ic_default);
		}
		return convertView;
	}

}
