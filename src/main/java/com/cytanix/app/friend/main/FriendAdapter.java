/*
 * Backs a plain list of friends, each held as a CytanixMap, and binds one recycled member row per
 * item. setData copies the given list into the adapter's own list and refreshes the view. getView
 * reuses the holder kept in the row's tag and loads the avatar by the code under key 48. It then
 * picks a display name and shows the weekday seals through the static showSeals, which the
 * category and blacklist rows share.
 */
package com.cytanix.app.friend.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	protected ArrayList<CytanixMap> items;

	public FriendAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		items = new ArrayList<CytanixMap>();
	}

	public void clearItems() {
		items.clear();
	}

	/**
	 * A null list keeps the current items and only refreshes. Otherwise the contents are copied,
	 * so later changes to the caller's list do not reach the adapter.
	 */
	public void setData(ArrayList<CytanixMap> items) {
		if (items == null) {
			notifyDataSetChanged();
		} else {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the friend code under key 48. getView uses the same code for the avatar and as
		// the last-resort name.
		return items.get(position).getLong(48);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FriendViewHolder holder;
		if (convertView != null) {
			// A recycled row already carries the holder that the inflate branch stored in its tag.
			holder = (FriendViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.listitem_friend_member, parent, false);
			holder = new FriendViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			holder.itemView =  convertView.findViewById(R.id.divide_line);
			// Slots 0 to 6 run from Monday to Sunday, which matches the index order in which
			// showSeals reads the seal array.
			holder.iconViews = new ImageView[7];
			holder.iconViews[0] = (ImageView) convertView.findViewById(R.id.friend_seal_monday_iv);
			holder.iconViews[1] = (ImageView) convertView.findViewById(R.id.friend_seal_tuesday_iv);
			holder.iconViews[2] = (ImageView) convertView.findViewById(R.id.friend_seal_wednesday_iv);
			holder.iconViews[3] = (ImageView) convertView.findViewById(R.id.friend_seal_thursday_iv);
			holder.iconViews[4] = (ImageView) convertView.findViewById(R.id.friend_seal_friday_iv);
			holder.iconViews[5] = (ImageView) convertView.findViewById(R.id.friend_seal_saturday_iv);
			holder.iconViews[6] = (ImageView) convertView.findViewById(R.id.friend_seal_sunday_iv);
			holder.tagView = (ImageView) convertView.findViewById(R.id.friend_seal_identity_iv);
			// The seal row is made visible only when the issuer's sealMode is 1, and only when the
			// row is inflated. A recycled row keeps the state it was inflated with.
			if (CytanixApp.getInstance().getEntityIssuer().sealMode == 1) {
				convertView.findViewById(R.id.friend_seal_llyt).setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		}

		CytanixMap friend = items.get(position);
		long friendCode = friend.getLong(48);
		CytanixApp.getInfoLoader().setIcon(holder.avatarView, friendCode, R.drawable.ic_default);

		// The name is chosen in order: the note under key 269, then the nickname under key 256,
		// then the numeric code as text. For example, an empty note and an empty nickname with
		// code 1001 show "1001".
		String note = friend.getString(269);
		if (DataUtil.isNotEmpty(note)) {
			holder.nameView.setText(note);
		} else {
			String nick = friend.getString(256);
			if (DataUtil.isNotEmpty(nick)) {
				holder.nameView.setText(nick);
			} else {
				holder.nameView.setText(friendCode + "");
			}
		}

		showSeals(holder.iconViews, friend.getIntArray(1));

		// Only the last row hides its divider. The else branch shows it again because a recycled
		// last row may be reused at another position.
		if (position == getCount() - 1) {
			holder.itemView.setVisibility(View.GONE);
		} else {
			holder.itemView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * One seal entry per weekday view, seven in all. A missing entry or 0 hides that seal, and any
	 * other value is used as a drawable resource id. Also used by the category and blacklist rows.
	 */
	public static void showSeals(ImageView[] views, int[] seals) {
		for (int i = 0; i < views.length; i++) {
			if (seals == null || i >= seals.length || seals[i] == 0) {
				views[i].setVisibility(View.GONE);
			} else {
				views[i].setImageResource(seals[i]);
				views[i].setVisibility(View.VISIBLE);
			}
		}
	}
}
