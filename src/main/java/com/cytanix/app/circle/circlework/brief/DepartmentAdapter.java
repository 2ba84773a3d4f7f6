/*
 * Backs a department list. It keeps its own copy of the items, refills that copy through setItems,
 * and binds each row's name into a recycled row view. The row's TextViews are cached in a
 * DepartmentViewHolder stored as the view's tag.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class DepartmentAdapter extends BaseAdapter {

	final DepartmentSelectActivity activity;
	
	private ArrayList<DepartmentItem> items;
	private Context context;
	
	public DepartmentAdapter(DepartmentSelectActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		// Copies into a fresh list, so later changes to the caller's list show only after setItems
		// is called with it.
		this.items = new ArrayList<DepartmentItem>();
		this.items.clear();
		this.items.addAll(items);
	}
	
	public void setItems(ArrayList<DepartmentItem> items) {
		this.items.clear();
		this.items.addAll(items);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		DepartmentItem item = items.get(position);
		DepartmentViewHolder viewHolder;
		// A null convertView means a new row: it is inflated and its holder is attached as the
		// tag. Otherwise the holder is read back from the tag, which saves the findViewById calls.
		if (convertView == null) {
			viewHolder = new DepartmentViewHolder(this);
			convertView = View.inflate(context, R.layout.listitem_brief_department, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.brief_department_name_tv);
			viewHolder.levelView = (TextView) convertView.findViewById(R.id.brief_department_level_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DepartmentViewHolder) convertView.getTag();
		}
		viewHolder.nameView.setText(item.name);
		return convertView;
	}
}
