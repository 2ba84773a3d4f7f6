/*
 * Grid adapter for the share popup. It keeps its own copy of the share entries and inflates one
 * cell per entry. Each cell's layout is tagged with its entry's title, and every cell shares one
 * ShareItemClickListener, which reads that tag back.
 */
package com.cytanix.app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class ShareGridAdapter extends BaseAdapter {
	
	final SharePopupWindow parent;
	
	private ArrayList<ChatMenuEntry> items;
	private View.OnClickListener clickListener;
	
	public ShareGridAdapter(SharePopupWindow parent) {
		this.parent = parent;
		this.clickListener = new ShareItemClickListener(this);
		this.items = new ArrayList<ChatMenuEntry>();
	}
	
	/**
	 * Null or empty input is ignored and the current items stay. Otherwise the entries are copied
	 * into the adapter's own list, so later changes to the caller's list are not seen.
	 */
	final void setItems(ArrayList<ChatMenuEntry> items) {
		if (items != null && items.size() >= 1) {
			this.items.clear();
			for (ChatMenuEntry item : items) {
				this.items.add(item);
			}
			notifyDataSetChanged();
		}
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
		ChatItemHolder holder;
		// Only new cells are inflated and given a holder. Recycled cells get their holder back
		// from the tag, so each call just binds data.
		if (convertView == null) {
			holder = new ChatItemHolder(this);
			convertView = LayoutInflater.from(this.parent.context).inflate(R.layout.griditem_url_share, parent, false);
			holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.share_llyt);
			holder.shareLayout.setOnClickListener(clickListener);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ChatItemHolder) convertView.getTag();
		}
		ChatMenuEntry imgItem = items.get(position);
		holder.headView.setImageResource(imgItem.iconRes);
		holder.nameView.setText(imgItem.title);
		// The tag is reset on every bind because a recycled cell may now show a different entry.
		holder.shareLayout.setTag(imgItem.title);
		return convertView;
	}
	
}
