/*
 * Binds the activity's friend list to a list view, one row per friend, with an icon and a name
 * loaded through the app info loader, keyed by the entry's long under key 10. updateList rebuilds
 * activity.friendList from the keyed map and notifies the view. getCount reads that list and also
 * switches the empty-state layout, so the list and the empty view stay in step.
 */
package com.cytanix.app.gift;

import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class GiftFriendAdapter extends BaseAdapter{
	
	final GiftFriendListActivity activity;
	
	GiftFriendAdapter(GiftFriendListActivity activity){
		this.activity = activity;
	}
	
	final void updateList(LongSparseArray<CytanixMap> friendMap){
		// A null map yields an empty list, which makes getCount show the empty-state layout and
		// report zero rows.
		if(friendMap != null){
			activity.friendList = activity.giftUtil.listByKeyDesc(friendMap, (short) 656);
		}else{
			activity.friendList = new ArrayList<CytanixMap>();
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(activity.friendList == null || activity.friendList.size() == 0){
			activity.noneLayout.setVisibility(View.VISIBLE);
			return 0;
		}
		activity.noneLayout.setVisibility(View.GONE);
		
		return activity.friendList.size();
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
		ItemHolder holder;
		if(convertView == null){
			holder = new ItemHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_gift_friend, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_gift_friend_iv);
			holder.label = (TextView) convertView.findViewById(R.id.item_gift_friend_tv);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder) convertView.getTag();
		}
		
		CytanixMap item = activity.friendList.get(position);		
		CytanixApp.getInfoLoader().setIcon(holder.icon, item.getLong(10), R.drawable.ic_gift_detail_head);
		CytanixApp.getInfoLoader().setName(holder.label, item.getLong(10), 0.0F);
        
		// A new listener is bound on every call, so a recycled row acts on the item it now shows,
		// not the one it was first built for.
		convertView.setOnClickListener(new DetailClickListener(this, item));
		
		return convertView;
	}

}
