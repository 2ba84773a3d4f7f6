/*
 * List adapter for a PresentFishDialog: it keeps its own copy of CytanixMap rows, inflates each
 * row view once and caches its views in a RankItemHolder on the view tag, then fills the icon from
 * key 55 through the info loader and the name from key 256.
 */
package com.cytanix.app.circle;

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

class RankListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Owned list; setItems copies rows into it rather than keeping the caller's list.
	 */
	private ArrayList<CytanixMap> items;
	final PresentFishDialog outer;

	public RankListAdapter(PresentFishDialog host) {
		super();
		this.outer = host;
		this.inflater = host.activity.getLayoutInflater();
		items = new ArrayList<CytanixMap>();
	}
	
	void setItems(ArrayList<CytanixMap> items) {
		// A null list keeps the current rows and only signals a redraw; a non-null list replaces
		// them all, so an empty list clears the adapter.
		if (items == null) {
			this.notifyDataSetChanged();
		} else {
			this.items.clear();
			this.items.addAll(items);
			this.notifyDataSetChanged();
		}
	}
	
	public CytanixMap getItemMap(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemMap(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever rows are replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankItemHolder holder;
		// A recycled view already carries its holder on its tag, so inflation and findViewById run
		// only for new views.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.listitem_chat_fishdictionary, parent, false);
			holder = new RankItemHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (RankItemHolder) convertView.getTag(); // 得到holder
		}

		CytanixMap amap = items.get(position);

		// Both views are reset on every bind, so a recycled row never keeps the previous item's
		// data.
		CytanixApp.getInfoLoader().setIcon(holder.icon, amap.getLong(55), R.drawable.ic_chat_fishcanon_load);
		holder.nameView.setText(amap.getString(256));
		
		return convertView;
	}
}
