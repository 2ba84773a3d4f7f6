/*
 * List adapter for the fish dictionary, holding its own list of CytanixMap rows. Each row shows an
 * icon and a name, except that an entry named Add is drawn as the manage button with an empty
 * label. Row views are inflated once and reused through a FishDictViewHolder stored in the view's
 * tag.
 */
package com.cytanix.app.chat.face.fish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 字典
 *
 */
class FishDictAdapter extends BaseAdapter {
	final FishFacePanel owner;
	private LayoutInflater inflater;
	/**
	 * Never null; setItems swaps its contents instead of keeping the caller's list.
	 */
	private ArrayList<CytanixMap> items;
	
	public FishDictAdapter(FishFacePanel owner) {
		this.owner = owner;
		this.inflater = owner.activity.getLayoutInflater();
		this.items = new ArrayList<CytanixMap>();
	}
	
	/** 设置数据 */
	void setItems(ArrayList<CytanixMap> maps) {
		// A null list keeps the current rows and only refreshes the view, while an empty list
		// clears them.
		if (maps == null) {
			notifyDataSetChanged();
			return;
		}
		items.clear();
		items.addAll(maps);
		notifyDataSetChanged();
	}
	
	public CytanixMap getMap(int position) {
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FishDictViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_chat_fishdictionary, parent, false);
			holder = new FishDictViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (FishDictViewHolder) convertView.getTag();
		}
		
		CytanixMap map = items.get(position);
		String name = map.getString(256);
		// A missing or empty name sets nothing, so a recycled row keeps the icon and text it last
		// showed.
		if (DataUtil.isNotEmpty(name)) {
			if (name.equals("Add")) {
				holder.icon.setImageResource(R.drawable.btn_chat_fish_namage);
				holder.name.setText("");
			} else {
				// The row stores a drawable resource id as a long, and it is narrowed to int for
				// setImageResource.
				holder.icon.setImageResource((int) map.getLong(658));
				holder.name.setText(map.getString(256));
			}
		}
		return convertView;
	}
}
