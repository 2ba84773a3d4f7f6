/*
 * Supplies one row per ActionSheetItem to the horizontal list of MenuDialog and reuses rows
 * through a holder kept in the view tag. Each bind sets the icon and name and attaches a new click
 * listener for that item, which reports its action to the dialog's listener and then closes the
 * dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

class MenuAdapter extends BaseAdapter {
	
	final MenuDialog dialog;
	
	private Context context;
	
	/**
	 * Replaced by the constructor argument, which is stored by reference; it must not be null,
	 * because getCount reads its size.
	 */
	private List<ActionSheetItem> items = new ArrayList<ActionSheetItem>();
	
	public MenuAdapter(MenuDialog dialog, Context context, List items) {
		this.dialog = dialog;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed through the adapter API; rows get their data only in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;
		if (convertView == null) {
			holder = new MenuItemHolder(this);
			convertView = View.inflate(context, R.layout.listitem_bottom_horizontal_menu_no_bounds, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.dialog_img);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.dialog_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.dialog_name);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		ActionSheetItem item = items.get(position);
		holder.iconView.setImageResource(item.iconResId);
		holder.nameView.setText(item.name);
		// A new listener is made on each bind because a recycled row may now show a different
		// item.
		holder.itemLayout.setOnClickListener(new MenuItemClickListener(this, item));
		return convertView;
	}
}
