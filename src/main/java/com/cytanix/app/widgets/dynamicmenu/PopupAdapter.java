/*
 * Shows each item of the owning MenuPopup's items list as one text row. The list is read through
 * the popup, so a swap made in updateItems takes effect on the next notify.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class PopupAdapter extends BaseAdapter {

	final MenuPopup popup;
	
	private Context context;
	
	public PopupAdapter(MenuPopup popup, Context context) {
		this.popup = popup;
		this.context = context;
	}

	/**
	 * 算出宽度最大的一个textView，listview的宽度以此为准
	 */
	public void fitWidth(ListView listView) {
		int maxWidth = 0;
		for (int i = 0; i < this.getCount(); i++) {
			// A fresh row is inflated for every position, since convertView is null, and measured
			// unconstrained. With no items the width becomes 0.
			View view = getView(i, null, listView);
			view.measure(0, 0);
			int width = view.getMeasuredWidth();
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		// Only the layout params change here; the new width applies on the next layout pass.
		listView.getLayoutParams().width = maxWidth;
	}
	
	@Override
	public int getCount() {
		return popup.items.size();
	}

	@Override
	public Object getItem(int position) {
		return popup.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupViewHolder viewHolder;
		// Recycled rows reuse the PopupViewHolder stored in their tag instead of looking up the
		// TextView again.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listitem_letter_dynamic_menu, null);
			viewHolder = new PopupViewHolder(this);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.content_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PopupViewHolder) convertView.getTag();
		}
		MenuItem menuItem = popup.items.get(position);
		viewHolder.textView.setText(menuItem.title);
		return convertView;
	}

}
