/*
 * Lists categories in FriendCategoryEditActivity and opens the detail editor on tap. Each row
 * shows the key-256 string followed by the key-259 long in parentheses, and the key-48 long is the
 * item id. A click stores that id in activity.groupCode and starts
 * FriendCategoryEditDetailActivity for result, with the tapped map as the "category" extra.
 */
package com.cytanix.app.friend.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class FriendCategoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	
	final FriendCategoryEditActivity activity;
	
	/**
	 * The adapter's own list: setItems copies into it rather than keeping the caller's list.
	 */
	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
	
	public FriendCategoryAdapter(FriendCategoryEditActivity activity) {
		this.activity = activity;
	}
	
	public CytanixMap getMapAt(int position) {
		return items.get(position);
	}
	
	/**
	 * Leaves items null, and every accessor below depends on it, so the adapter must not be shown
	 * afterwards.
	 */
	public void release() {
		if (items != null) {
			items.clear();
			items = null;
		}
	}

	public void setItems(ArrayList<CytanixMap> items) {
		// A null list only triggers a redraw and keeps the current rows.
		if (items == null){
			notifyDataSetChanged();
		} else {
			this.items.clear();
			this.items.addAll(items);
			// Empties the caller's list after copying, so callers must not read it afterwards.
			items.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMapAt(position);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getLong(48);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.listitem_friend_category_edit, parent, false);
			holder = new CategoryViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.category_name_tv);
			convertView.setTag(holder);
		}else{
			holder = (CategoryViewHolder)convertView.getTag();
		}
		
		CytanixMap am = getMapAt(position);
		
		// For a map with 256 = "Family" and 259 = 5, the row reads "Family(5)".
		holder.nameText.setText(am.getString(256) + "(" + am.getLong(259) + ")");
		
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		activity.groupCode = getItemId(position);
		
		Intent intent = new Intent(activity, FriendCategoryEditDetailActivity.class);		
		Bundle b = new Bundle();
		b.putSerializable("category", getMapAt(position));
		intent.putExtras(b);
		activity.startActivityForResult(intent, 0);
	}
}
