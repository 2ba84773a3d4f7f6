/*
 * Feeds a list view with group rows held as CytanixMap entries. updateItems copies a new batch
 * into the adapter's own list and then empties the caller's list. getView inflates a row or reuses
 * a recycled one, keeping its child views in a GroupSelectHolder stored as the row's tag. Each row
 * shows either a headline or a divider, and a name that falls back to the number under key 48. It
 * also shows a member count when that count is positive, and an icon loaded by the app's info
 * loader for that same number.
 */
package com.cytanix.app.friend.simplify;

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
 * 群聊选择群适配器
 * 
 */
class GroupSelectAdapter extends BaseAdapter {

	/**
	 * Owning fragment; the constructor reads its activity's inflater, so that activity must be
	 * available when the adapter is built.
	 */
	final GroupFragment groupFragment;
	private LayoutInflater inflater;
	/**
	 * Adapter-owned copy of the rows; it is never replaced, only cleared and refilled by
	 * updateItems.
	 */
	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();

	public GroupSelectAdapter(GroupFragment groupFragment) {
		this.groupFragment = groupFragment;
		inflater = groupFragment.activity.getLayoutInflater();
	}

	/** 更新数据，并清空传入的列表 */
	void updateItems(ArrayList<CytanixMap> source) {
		// A null source keeps the current rows and only asks the list to redraw.
		if (source == null) {
			this.notifyDataSetChanged();
		} else {
			items.clear();
			items.addAll(source);
			// The caller's list is emptied after the copy, so callers cannot rely on its contents
			// afterwards.
			source.clear();
			this.notifyDataSetChanged();
		}
	}

	/** 获取指定位置的群数据 */
	public CytanixMap getMap(int groupPosition) {
		return items.get(groupPosition);
	}

	/** 获取群的数量 */
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int groupPosition) {
		return getMap(groupPosition);
	}

	@Override
	public long getItemId(int groupPosition) {
		// The row id is the long under key 48, the same value getView uses as the name fallback
		// and icon key.
		return items.get(groupPosition).getLong(48);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupSelectHolder holder;
		// A null convertView means there is no recycled row: inflate one, look up its children
		// once and keep them in the tag so later reuse skips findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_group_select_header, parent, false);
			holder = new GroupSelectHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.name = (TextView) convertView.findViewById(R.id.name_tv);
			holder.count = (TextView) convertView.findViewById(R.id.count_tv);
			holder.headline = (TextView) convertView.findViewById(R.id.headline_tv);
			holder.divider = convertView.findViewById(R.id.tv_divider_line);
			convertView.setTag(holder);
		} else {
			holder = (GroupSelectHolder) convertView.getTag();
		}

		final CytanixMap map = items.get(position);

		// 头条
		String headlineStr = map.getString(1284);
		// Headline and divider are set on every call because a recycled row keeps the visibility
		// of its previous item; exactly one of the two is shown.
		if (DataUtil.isEmpty(headlineStr)) {
			holder.headline.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.headline.setText(headlineStr);
			holder.headline.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		}

		long account = map.getLong(48);
		// With no name, the number is shown as text, e.g. 10086 becomes "10086".
		if (DataUtil.isEmpty(map.getString(2307))) {
			holder.name.setText("" + account);
		} else {
			holder.name.setText(map.getString(2307));
		}

		long total = map.getLong(706);
		// Zero or negative counts show an empty label; 12 shows "12人".
		if (total < 1L) {
			holder.count.setText("");
		} else {
			holder.count.setText(total + "人");
		}

		// The icon is keyed by the same key-48 number, with the letter drawable as placeholder.
		CytanixApp.getInfoLoader().setIcon(holder.icon, account, R.drawable.ic_letter_listitem_group);

		return convertView;
	}

}
