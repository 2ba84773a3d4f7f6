/*
 * Feeds the list-type GroupOptionDialog with option strings. setItems copies the non-empty entries
 * of an array into the adapter's own list and records the selected row. getView then renders each
 * row, giving the selected one a highlight colour and choosing a top, middle or bottom background
 * by position.
 */
package com.cytanix.app.group.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class GroupOptionListAdapter extends BaseAdapter {
	
	private ArrayList<String> items;
	private Context context;
	private int selectedIndex;

	final GroupOptionDialog dialog;
	
	public GroupOptionListAdapter(GroupOptionDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
		this.items = new ArrayList<String>();
	}

	/**
	 * A null or empty array returns early, keeping the previous items and selection.
	 */
	final void setItems(String[] itemArr, int selected) {
		if (itemArr == null || itemArr.length < 1) {
			return;
		}
		// 过滤空项
		items.clear();
		int count = itemArr.length;
		for (int i = 0; i < count; i++) {
			if (DataUtil.isNotEmpty(itemArr[i])) {
				items.add(itemArr[i]);
			}
		}
		// selected is compared against positions in the filtered list, so with {"A", "", "B"} the
		// row "B" is position 1, not 2.
		selectedIndex = selected;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
		DetailItemHolder holder;
		if (convertView == null) {
			holder = new DetailItemHolder(dialog);
			convertView = View.inflate(context, R.layout.listitem_group_msg_set, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.chat_dialog_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (DetailItemHolder) convertView.getTag();
		}

		holder.nameView.setText(items.get(position));
		if (position == selectedIndex) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.common_blue_color));
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.common_text_color));
		}
		// Position 0 is checked first, so a one-item list gets the top background and never the
		// bottom one.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_top);
		} else if (position == items.size() - 1) {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_bottom);
		} else {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_mid);
		}
		return convertView;
	}
	
}
