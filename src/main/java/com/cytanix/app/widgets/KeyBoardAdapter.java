/*
 * Feeds the KeyBoardView's keys array into a grid, inflating one cell per key and recycling cells
 * through a KeyBoardViewHolder stored as the view tag. An empty key draws a blank gray cell, "del"
 * shows the icon on a gray selector, and any other key shows its text on a white selector.
 */
package com.cytanix.app.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class KeyBoardAdapter extends BaseAdapter {

	final KeyBoardView owner;
	
	KeyBoardAdapter(KeyBoardView view) {
		owner = view;
	}
	
	@Override
	public int getCount() {
		// A null keys array yields an empty grid, so getItem is never reached.
		return owner.keys == null ? 0 : owner.keys.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.keys == null ? "" : owner.keys[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyBoardViewHolder holder;
		if (convertView == null) {
			holder = new KeyBoardViewHolder(this);
			convertView = View.inflate(owner.context, R.layout.griditem_popu_pwd, null);
			holder.label = (TextView) convertView.findViewById(R.id.pwd_tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.pwd_iv);
			convertView.setTag(holder);
		} else {
			holder = (KeyBoardViewHolder) convertView.getTag();
		}
		// Reset first because a recycled cell may have shown the del icon.
		holder.icon.setVisibility(View.GONE);
		
		String key = (String) getItem(position);
		if (key.equals("")) {
			convertView.setBackgroundColor(0xffd5d8db);
			holder.label.setText("");
		} else if (key.equals("del")) {
			convertView.setBackgroundResource(R.drawable.bg_keyboard_gray_selector);
			holder.label.setText("");
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			convertView.setBackgroundResource(R.drawable.bg_keyboard_white_selector);
			holder.label.setText(key);
		}
		
		// A new listener on every bind, so a recycled cell reports its current position.
		convertView.setOnClickListener(new KeyClickListener(this, position));
		return convertView;
	}
}
