/*
 * Reads titles and icons from the owning PictureMenuPopup's parallel arrays, so the list always
 * mirrors the popup. The row count comes from menuTitles alone.
 */
package com.cytanix.app.friend.picture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Rows of the picture menu: the popup's icons beside its titles.
 */
class PictureMenuAdapter extends BaseAdapter {

	final PictureMenuPopup popup;
	private LayoutInflater inflater;

	PictureMenuAdapter(PictureMenuPopup popup, LayoutInflater inflater) {
		this.popup = popup;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		// menuIcons must be at least as long as menuTitles, or getView throws for the extra rows.
		return popup.menuTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return popup.menuTitles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent but not attached, as an adapter row must be. Recycled
			// rows skip this and only get a new icon and text.
			convertView = inflater.inflate(R.layout.listitem_friend_pop_menu, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.icon_iv)).setImageResource(popup.menuIcons[position]);
		((TextView) convertView.findViewById(R.id.name_tv)).setText(popup.menuTitles[position]);
		return convertView;
	}
}
