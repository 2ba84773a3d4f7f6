/*
 * Grid adapter for the URL menu popup: it shows each ShareMenuItem's icon and label in a recycled
 * cell. Every cell shares one UrlMenuItemClickListener, which reaches the popup's url, bundle and
 * window back through this adapter, so the popup must be fully set up before the grid is shown.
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

class UrlMenuGridAdapter extends BaseAdapter {
	
	/**
	 * Owned by the adapter and never null; it starts empty, so the grid shows nothing until
	 * setItems gets a non-empty list.
	 */
	private ArrayList<ShareMenuItem> items;
	
	private View.OnClickListener clickListener;

	final ChatPopupMenu popup;
	
	public UrlMenuGridAdapter(ChatPopupMenu popup) {
		this.popup = popup;
		// One listener serves every cell. It tells cells apart by the label stored in the
		// container's tag.
		clickListener = new UrlMenuItemClickListener(this);
		items = new ArrayList<ShareMenuItem>();
	}
	
	void setItems(ArrayList<ShareMenuItem> list) {
		// A null or empty list leaves the current items as they are.
		if (list != null && list.size() >= 1) {
			items.clear();
			// Items are copied into this adapter's own list, so later changes to the caller's list
			// do not show.
			for (ShareMenuItem item : list) {
				items.add(item);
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
		// Items are not exposed here. The click handler reads the label tag instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; BaseAdapter's hasStableIds is false by default, so the grid does
		// not rely on it.
		return 0;
	}
	


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareGridHolder holder;
		// The child views are looked up once per inflated cell and kept in the holder, so a
		// recycled cell skips findViewById.
		if (convertView == null) {
			holder = new ShareGridHolder(this);
			// Passing the parent with false uses its layout params without attaching the view,
			// which the grid does itself.
			convertView = LayoutInflater.from(popup.context).inflate(R.layout.griditem_url_share, parent, false);
			holder.container = (LinearLayout) convertView.findViewById(R.id.share_llyt);
			// Set only when a cell is created; the tag is refreshed on every bind, so a recycled
			// cell still acts on its current label.
			holder.container.setOnClickListener(clickListener);
			holder.icon = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.label = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ShareGridHolder) convertView.getTag();
		}
		// The position comes from the grid and stays below getCount, which is the size of this
		// list.
		ShareMenuItem item = items.get(position);
		holder.icon.setImageResource(item.icon);
		holder.label.setText(item.label);
		// UrlMenuItemClickListener chooses its action from this tag.
		holder.container.setTag(item.label);
		return convertView;
	}

}
