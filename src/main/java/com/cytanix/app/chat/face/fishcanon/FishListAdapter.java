/*
 * Backs a fish list view with its own copy of the given entries. setItems replaces the content
 * and, unless plain is set, appends an empty map. getView draws any entry whose field 48 is 0 as a
 * placeholder icon with no text, and FishItemClickListener treats such an entry as the link to
 * FishDictionaryActivity. Row views are recycled through EntryHolder tags.
 */
package com.cytanix.app.chat.face.fishcanon;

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

class FishListAdapter extends BaseAdapter {
	
	final FishDictionaryPanel host;
	private LayoutInflater inflater;
	private ArrayList<CytanixMap> items;

	public FishListAdapter(FishDictionaryPanel panel) {
		host = panel;
		inflater = host.activity.getLayoutInflater();
		items = new ArrayList<CytanixMap>();
	}

	final void clearItems() {
		items.clear();
	}

	final void setItems(ArrayList<CytanixMap> array, boolean plain) {
		// A null list keeps the current items but still notifies the view.
		if (array == null) {
			notifyDataSetChanged();
			return;
		}

		items.clear();
		// Copies into the adapter's own list, so later changes to the caller's list show only
		// after the next setItems.
		items.addAll(array);

		if (!plain) {
			items.add(new CytanixMap());
		}

		notifyDataSetChanged();
	}

	public CytanixMap getMapAt(int position) {
		return items.get(position);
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
		// Every row reports id 0; taps are resolved by position through getMapAt.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EntryHolder holder;
		// View lookups happen once per inflated row, and recycled rows reuse them through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_chat_fishdictionary, parent, false);
			holder = new EntryHolder(this);

			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.title = (TextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		} else {
			holder = (EntryHolder) convertView.getTag();
		}

		CytanixMap map = items.get(position);
		long fish = map.getLong(48);
		if (fish == 0) {
			CytanixApp.getInfoLoader().setImageView(holder.icon, R.drawable.btn_chat_fish_namage);
			holder.title.setText("");
		} else {
			// Real entries load the icon keyed by field 55, with ic_chat_fishcanon_load passed as
			// the default.
			CytanixApp.getInfoLoader().setIcon(holder.icon, map.getLong(55),
					R.drawable.ic_chat_fishcanon_load);
			holder.title.setText(map.getString(256));
		}
		return convertView;
	}
}
