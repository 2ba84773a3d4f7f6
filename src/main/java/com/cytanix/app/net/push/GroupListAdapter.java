/*
 * Feeds the group list activity with groups from a server reply. setItems keeps only items whose
 * key 714 value is 3 and whose code under key 48 has room type 1. With exactly one such group it
 * opens the group push screen for it and finishes the list activity; otherwise it shows the list
 * or the no-data layout. getView then binds the icon, name and member count for each kept item.
 */
package com.cytanix.app.net.push;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class GroupListAdapter extends BaseAdapter {

    final FishNetPushGroupListActivity activity;
    
    public GroupListAdapter(FishNetPushGroupListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Owned copy of the filtered groups; setItems rebuilds it, and the rows are drawn from this
	 * list only.
	 */
	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
    
	final void setItems(ArrayList<CytanixMap> items) {
		// A null list keeps the current rows and only asks the view to redraw.
		if (items == null) {
			notifyDataSetChanged();
			return;
		}
		
		this.items.clear();
		CytanixMap item;
		for (int i = 0; i < items.size(); i++) {
			item = items.get(i);
			if ((int)item.getLong(714) == 3
					&& CodeUtil.getRoomType(item.getLong(48)) == 1) {
				this.items.add(item);
			}
		}
		if (this.items.size() > 0) {
			if (this.items.size() == 1) {
				// A single match skips the picker: its code becomes selectedPush's target before
				// the group activity starts.
				item = this.items.get(0);
				activity.selectedPush.targetCode = item.getLong(48);
				FishNetPushGroupActivity.start(activity, activity.selectedPush);
				activity.finish();
			} else {
				activity.groupListView.setVisibility(View.VISIBLE);
				activity.noDataLayout.setVisibility(View.GONE);
			}
		} else {
			activity.groupListView.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
		
		// The parameter shadows the field here, so this clears the caller's list, not the rows
		// just kept.
		items.clear();
		notifyDataSetChanged();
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
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GroupListViewHolder viewHolder;
		if (null == view) {
			view = View.inflate(activity, R.layout.listitem_fishnet_group, null);
			viewHolder = new GroupListViewHolder(this);
			viewHolder.headImage = (ImageView) view.findViewById(R.id.head_iv);
			viewHolder.nameText = (TextView) view.findViewById(R.id.name_tv);
			viewHolder.countText = (TextView) view.findViewById(R.id.count_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (GroupListViewHolder) view.getTag();
		}
		
		CytanixMap item = items.get(position);
		
		//头像,昵称
		long code = item.getLong(48);
		// Icon and name are looked up by the group code through the app's info loader, not read
		// from the item.
		CytanixApp.getInfoLoader().setIcon(viewHolder.headImage, code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(viewHolder.nameText, code, 1.0F);
		
		//群人数
		long count = item.getLong(706);
		viewHolder.countText.setBackgroundColor(Color.WHITE);
		// A count below 1 shows blank text; for example, 12 shows as "12人".
		if (count < 1L) {
			viewHolder.countText.setText("");
		} else {
			viewHolder.countText.setText(count + "人");
		}

		return view;
	}

}
