/*
 * Backs a draggable grid of module entries, each a CytanixMap read for an icon resource (key 261),
 * a name (key 256) and an add-icon flag (key 1). The drag grid calls reorderItems as an entry
 * moves and setHideItem to blank the dragged cell, and both redraw. The list passed to setItems is
 * stored as is, so other holders of it see the reorders.
 */
package com.cytanix.app.friend.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.draggridview.DragGridBaseAdapter;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class ModuleGridAdapter extends BaseAdapter implements DragGridBaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<CytanixMap> items;
	/**
	 * The cell at this position is drawn invisible during a drag, and -1 matches no cell.
	 */
	private int hidePosition = -1;

	public ModuleGridAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		items = new ArrayList<CytanixMap>();
	}

	/**
	 * The list is null afterwards, so setItems must run before the grid asks for its count again.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
			items = null;
		}
	}

	public void setItems(ArrayList<CytanixMap> items) {
		this.items = items;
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
		ModuleGridViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_friend_detail_module, null);
			holder = new ModuleGridViewHolder(this);
			holder.addIcon = (ImageView) convertView.findViewById(R.id.add_iv);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.nameLabel = (TextView) convertView.findViewById(R.id.name_tv);
			holder.itemView = convertView.findViewById(R.id.friend_detail_grid_item);
			convertView.setTag(holder);
		} else {
			holder = (ModuleGridViewHolder) convertView.getTag();
		}
		CytanixMap item = (CytanixMap) getItem(position);
		// A true flag shows the add icon, and false removes it from layout.
		if (item.getBoolean(1)) {
			holder.addIcon.setVisibility(View.VISIBLE);
		} else {
			holder.addIcon.setVisibility(View.GONE);
		}
		holder.icon.setImageResource((int) item.getLong(261));
		holder.nameLabel.setText(item.getString(256));
		// The hidden cell is INVISIBLE rather than GONE, so it keeps its slot and the grid does
		// not shift.
		if (position == hidePosition) {
			holder.itemView.setVisibility(View.INVISIBLE);
		} else {
			holder.itemView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public boolean reorderItems(int originalPosition, int newPosition) {
		CytanixMap video = items.get(originalPosition);
		// Moves the entry by adjacent swaps, shifting each entry between the two positions by one.
		// E.g. [A,B,C,D] from 0 to 2 gives [B,A,C,D] then [B,C,A,D], leaving A at index 2.
		if (originalPosition < newPosition) {
			for (int s = originalPosition; s < newPosition; s++) {
				Collections.swap(items, s, s + 1);
			}
		} else if (originalPosition > newPosition) {
			for (int s = originalPosition; s > newPosition; s--) {
				Collections.swap(items, s, s - 1);
			}
		}
		// Stores the moved entry at its target; when both positions are equal no swap runs and
		// this writes it back unchanged.
		items.set(newPosition, video);
		notifyDataSetChanged();
		return true;
	}

	@Override
	public void setHideItem(int hidePosition) {
		this.hidePosition = hidePosition;
		notifyDataSetChanged();
	}
}
