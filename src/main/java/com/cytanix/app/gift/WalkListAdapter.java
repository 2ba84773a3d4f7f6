/*
 * Lists the groups a gift can be walked to, each with its icon and name. A tap opens the walk
 * dialog for that group's key 48. The list itself lives on the activity, and the dialog is created
 * once and reused.
 */
package com.cytanix.app.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.gift.util.GiftWalkToDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * The groups a gift can be walked to; a tap asks for the name tag and sends the walk.
 */
class WalkListAdapter extends BaseAdapter implements View.OnClickListener {

	final GiftWalkListActivity activity;

	WalkListAdapter(GiftWalkListActivity activity) {
		this.activity = activity;
	}

	final void refreshList(ArrayList<CytanixMap> list) {
		// A null list becomes an empty one, so later getView and getCount calls never see null
		// after a refresh.
		activity.groups = list == null ? new ArrayList<CytanixMap>() : list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Before the first refresh the list may still be null, so zero rows are shown.
		return activity.groups == null ? 0 : activity.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_gift_friend, null);
			// The click listener is attached only when the row is inflated; recycled rows keep it.
			convertView.setOnClickListener(this);
		}
		CytanixMap group = activity.groups.get(position);
		CytanixApp.getInfoLoader().setIcon((ImageView) convertView.findViewById(R.id.item_gift_friend_iv), group.getLong(48), R.drawable.ic_default);
		((TextView) convertView.findViewById(R.id.item_gift_friend_tv)).setText(group.getString(2307));
		// The tag is reset on every bind, so a recycled row's click reads the group it now shows.
		convertView.setTag(group);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built once with the gift code held at that moment, and later taps reuse
		// it.
		if (activity.helper == null) {
			activity.helper = new GiftWalkToDialog(activity, 1, activity.giftCode);
		}
		// While the dialog is showing, further taps are ignored.
		if (!activity.helper.isShowing()) {
			activity.helper.showFor(((CytanixMap) v.getTag()).getLong(48));
		}
	}

}
