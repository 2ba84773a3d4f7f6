/*
 * Supplies the cells of a shop share's tool grid, one per ShopItem. Each cell is a square sized
 * from the layout's mItemWidth, with an icon and a name looked up in the app's info loader by item
 * id. Views are inflated once and then reused through the ShopToolHolder kept in their tag.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.model.ShopItem;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

class ShopToolAdapter extends BaseAdapter {

	final ShopShareLayout layout;
	private List<ShopItem> items = new ArrayList<ShopItem>();
	
	public ShopToolAdapter(ShopShareLayout layout, Context context) {
		this.layout = layout;
	}
	
	public void setItems(ArrayList<ShopItem> items) {
		// Copies the given items into the adapter's own list, so later changes to the caller's
		// list do not show until setItems runs again.
		this.items.clear();
		this.items.addAll(items);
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
		// The id is just the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopItem item = items.get(position);
		ShopToolHolder holder = null;
		if (convertView == null) {
			holder = new ShopToolHolder(this);

			convertView = layout.mInflater.inflate(R.layout.griditem_cycle_tide_shop_tools_item_view, null);
			holder.containerView = (RelativeLayout) convertView.findViewById(R.id.cycle_tide_shop_tools_container_view);
			ViewGroup.LayoutParams params1 = holder.containerView.getLayoutParams();
			params1.height = layout.mItemWidth;
			params1.width = layout.mItemWidth;
			holder.containerView.setLayoutParams(params1);
			holder.iconView = (ImageView) convertView.findViewById(R.id.cycle_tide_shop_tools_item_iv);
			ViewGroup.LayoutParams params2 = holder.iconView.getLayoutParams();
			// Integer division rounds down: an mItemWidth of 100 gives a 200/3 = 66px icon side,
			// and 90 gives 60.
			params2.height = layout.mItemWidth * 2 / 3;
			params2.width = layout.mItemWidth * 2 / 3;
			holder.iconView.setLayoutParams(params2);
			holder.nameView = (TextView) convertView.findViewById(R.id.cycle_tide_shop_tools_item_tv);

			convertView.setTag(holder);
		} else {
			holder = (ShopToolHolder) convertView.getTag();
		}
		
		CytanixApp.getInfoLoader().setIcon(holder.iconView, item.id);
		CytanixString name = CytanixApp.getInfoLoader().getName(item.id);
		// For a count of 3 the label reads the name followed by *3.
		holder.nameView.setText(name + "*" + item.count);
		
		return convertView;
	}

}
