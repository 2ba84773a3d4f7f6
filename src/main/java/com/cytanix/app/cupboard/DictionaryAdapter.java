/*
 * Backs a list of entries with the adapter's own list of the maps it is given. Each row is
 * inflated once, and its views are kept in a holder stored as the row's tag. Every getView then
 * fills the row with an icon loaded from the code under key 55 and the text under key 256.
 */
package com.cytanix.app.cupboard;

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

class DictionaryAdapter extends BaseAdapter {

	final FishCannonDialog owner;
	private LayoutInflater inflater;
	private ArrayList<CytanixMap> items;
	
	public DictionaryAdapter(FishCannonDialog owner) {
		this.owner = owner;
		this.inflater = this.owner.activity.getLayoutInflater();
		this.items = new ArrayList<CytanixMap>();
	}
	
	final void clear() {
		this.items.clear();
	}
	
	final void setItems(ArrayList<CytanixMap> items) {
		// A null list keeps the current rows and only tells the list view to redraw.
		if (null == items) {
			notifyDataSetChanged();
			return;
		}
		this.items.clear();
		// The adapter keeps its own list; the caller's list object is not retained, though the
		// maps in it are shared.
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	public CytanixMap getItemAt(int position) {
		return items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DictViewHolder holder;
		if (null == view) {
			view = inflater.inflate(R.layout.listitem_chat_fishdictionary, parent, false);
			
			holder = new DictViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
			holder.nameText = (TextView) view.findViewById(R.id.tv_name);
			
			view.setTag(holder);
		} else {
			holder = (DictViewHolder) view.getTag();
		}
		
		CytanixMap data = items.get(position);
		CytanixApp.getInfoLoader().setIcon(holder.icon, 
				data.getLong(55), R.drawable.ic_chat_fishcanon_load);
		holder.nameText.setText(data.getString(256));
		
		return view;
	}

}
