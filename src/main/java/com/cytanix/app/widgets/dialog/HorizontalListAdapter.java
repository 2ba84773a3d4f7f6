/*
 * Supplies one row per ActionMenuItem to the horizontal list of HorizontalListDialog and reuses
 * rows through a holder kept in the view tag. Each bind sets the item's icon and name and attaches
 * a new click listener for that item, which reports the item's action to the dialog's listener and
 * then closes the dialog.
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

class HorizontalListAdapter extends BaseAdapter {
	
	final HorizontalListDialog dialog;
	
	private Context context;
	
	/**
	 * Replaced by the constructor argument, which is stored by reference and not copied; it must
	 * not be null, because getCount reads its size.
	 */
	private List<ActionMenuItem> items = new ArrayList<ActionMenuItem>();
	
	public HorizontalListAdapter(HorizontalListDialog dialog, Context context, List items) {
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
		HorizontalItemHolder holder;
		// A fresh row is inflated and its views looked up once; a recycled row reuses the holder
		// in its tag.
		if (convertView == null) {
			holder = new HorizontalItemHolder(this);
			convertView = View.inflate(context, R.layout.listitem_bottom_horizontallistview, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.dialog_img);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.dialog_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.dialog_name);
			convertView.setTag(holder);
		} else {
			holder = (HorizontalItemHolder) convertView.getTag();
		}
		ActionMenuItem item = items.get(position);
		holder.iconView.setImageResource(item.iconResId);
		holder.nameView.setText(item.name);
		// A new listener is made on each bind because a recycled row may now show a different
		// item; an old listener would report the wrong action.
		holder.itemLayout.setOnClickListener(new HorizontalItemClickListener(this, item));
		return convertView;
	}
}
