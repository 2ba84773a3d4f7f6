/*
 * Supplies rows for the popup menu list, each pairing a fixed icon with a label. The icon array
 * sets the row count for good, and the label array is sized to match and holds nulls until
 * setLabels fills it.
 */
package com.cytanix.app.friend.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class MenuItemAdapter extends BaseAdapter { 
	
	final FriendMenuPopup menu;
		
	private LayoutInflater inflater;
	private int[] iconIds;
	private String[] labels;

	public MenuItemAdapter(FriendMenuPopup menu, LayoutInflater inflater, int[] iconIds) {
		this.menu = menu;
		this.inflater = inflater;
		this.iconIds = iconIds;
		this.labels = new String[iconIds.length];
	}
	
	final void setLabels(String[] labels) {
		// A null array or one of the wrong length is dropped whole, so the labels are never partly
		// updated.
		if (labels == null || labels.length != this.labels.length) return;
		boolean needNotify = false;
		for (int i = 0; i < this.labels.length; i++) {
			// A slot that is still null always counts as changed, so the first call always
			// redraws, while setting the same labels again later copies nothing and skips the
			// refresh.
			if (this.labels[i] == null || !this.labels[i].equals(labels[i])) {
				this.labels[i] = labels[i];
				needNotify = true;
			}
		}
		if (needNotify)
			notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// No item objects or ids are exposed, because rows are built purely from their position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemViewHolder holder = null;
		// Recycled rows reuse the holder stored in their tag, which skips inflation and view
		// lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_friend_pop_menu, parent, false);
			holder = new MenuItemViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.label = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(iconIds[position]);
		holder.label.setText(labels[position]);
		return convertView;
	}

}
