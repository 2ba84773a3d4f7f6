/*
 * Backs the group list: one row per CytanixMap with icon, name and member count. A headline
 * appears only on rows whose key-1284 string is non-empty. setItems either replaces the rows or,
 * given null, only redraws them.
 */
package com.cytanix.app.group;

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

/**
 * 鱼群列表适配器: 每组第一个群上方显示 GroupManager 打的标签(key 1284).
 */
class GroupHeaderAdapter extends BaseAdapter {

	final GroupAllFragment fragment;
	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();

	GroupHeaderAdapter(GroupAllFragment fragment) {
		this.fragment = fragment;
	}

	/** null 只刷新(群资料变了), 否则替换为新列表 */
	final void setItems(ArrayList<CytanixMap> groups) {
		if (groups != null) {
			items.clear();
			items.addAll(groups);
		}
		notifyDataSetChanged();
	}

	final CytanixMap getMap(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMap(position);
	}

	@Override
	public long getItemId(int position) {
		// Row id is the group's key-48 value, not the position.
		return items.get(position).getLong(48);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are refilled field by field below, so every view they touch must be set on
		// each call, visibility included.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_group_select_header, parent, false);
		}
		CytanixMap group = items.get(position);
		TextView headline = (TextView) convertView.findViewById(R.id.headline_tv);
		String label = group.getString(1284);
		// Visibility is reset both ways; otherwise a recycled row could keep a headline from
		// another group.
		if (DataUtil.isEmpty(label)) {
			headline.setVisibility(View.GONE);
		} else {
			headline.setText(label);
			headline.setVisibility(View.VISIBLE);
		}
		long code = group.getLong(48);
		String name = group.getString(2307);
		((TextView) convertView.findViewById(R.id.name_tv)).setText(DataUtil.isEmpty(name) ? "" + code : name);
		// A count below 1 shows nothing; 12 shows "12人".
		long count = group.getLong(706);
		((TextView) convertView.findViewById(R.id.count_tv)).setText(count < 1L ? "" : count + "人");
		CytanixApp.getInfoLoader().setIcon((ImageView) convertView.findViewById(R.id.icon_iv), code, R.drawable.ic_letter_listitem_group);
		return convertView;
	}

}
