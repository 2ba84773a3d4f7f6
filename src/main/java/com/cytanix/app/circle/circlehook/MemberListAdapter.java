/*
 * Backs a list with the activity's receivers list of member codes, reading it on each call so
 * changes show after the adapter is notified. Rows reuse the friend-category member layout with
 * the check icon hidden. A MemberViewHolder stored as the view tag caches the icon and name views,
 * and the info loader fills them for each code. Tapping the head icon opens that member's detail
 * through MemberClickListener.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class MemberListAdapter extends BaseAdapter { 
	
	final NoConfirmActivity activity;
	
	MemberListAdapter(NoConfirmActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.receivers != null ? activity.receivers.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		// Unlike getItem, getView reads receivers without a null check, which is safe only
		// because getCount returns 0 when the list is null.
		return activity.receivers != null ? activity.receivers.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MemberViewHolder(activity);
			convertView = View.inflate(activity, R.layout.listitem_friend_category_member, null);
			// Hides the check icon once, at inflation; recycled views keep that state.
			convertView.findViewById(R.id.friend_check_iv).setVisibility(View.GONE);
			viewHolder.headIcon = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MemberViewHolder) convertView.getTag();
		}
		
		long friend = activity.receivers.get(position);
		CytanixApp.getInfoLoader().setIcon(viewHolder.headIcon, friend, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(viewHolder.nameView, friend, 0.0F);
		// Attaches a new listener on every bind so a recycled row opens the member it now shows.
		viewHolder.headIcon.setOnClickListener(new MemberClickListener(this, friend));
		return convertView;
	}
	
}
