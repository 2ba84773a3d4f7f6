/*
 * Backs the confirm screen's list with the activity's invitees, which it reads again on every
 * call, so it always shows the list as it stands; a null list counts as empty. Each row shows an
 * icon and a name that the info loader binds from the long under key 48. Views are reused through
 * a ConfirmViewHolder stored as the row's tag.
 */
package com.cytanix.app.circle.circlework.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class ConfirmAdapter extends BaseAdapter {
	
	final CircleWorkConfirmActivity activity;

	ConfirmAdapter(CircleWorkConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.invitees == null ? 0 : activity.invitees.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.invitees == null ? new CytanixMap() : activity.invitees.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConfirmViewHolder holder;
		if (convertView == null) {
			holder = new ConfirmViewHolder(this);
			// Inflating with a null parent drops any layout params the row root declares in XML.
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_circle_work_confirm, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_confirm_iv);
			holder.name = (TextView) convertView.findViewById(R.id.item_confirm_tv);
			// Storing the holder as the tag lets a recycled row skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ConfirmViewHolder) convertView.getTag();
		}

		CytanixMap map = (CytanixMap) getItem(position);
		// Both the icon and the name are bound again on every call, because a recycled row may now
		// stand for a different invitee.
		CytanixApp.getInfoLoader().setIcon(holder.icon, map.getLong(48), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.name, map.getLong(48), 0f);

		return convertView;
	}
}
