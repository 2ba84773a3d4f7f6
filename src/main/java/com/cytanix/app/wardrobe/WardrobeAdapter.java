/*
 * Adapts a list of CytanixMap items to fixed-width cells for a LinearListView. Each cell is
 * inflated once, and its child views are cached in a WardrobeViewHolder stored as the view tag.
 */
package com.cytanix.app.wardrobe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WardrobeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CytanixMap> items;

	private int itemWidth;

	public WardrobeAdapter(Context context, int itemWidth,ArrayList<CytanixMap> items) {
		super();
		this.context = context;
		this.items = items;
		this.itemWidth = itemWidth;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? new CytanixMap() : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WardrobeViewHolder holder = null;
		if (convertView == null) {
			holder = new WardrobeViewHolder(this);
			convertView = View.inflate(context, R.layout.griditem_wradrobe_list, null);
			holder.numText = (TextView) convertView.findViewById(R.id.num_tv);
			holder.showImage = (ImageView) convertView.findViewById(R.id.show_iv);

			// Width and height are set only when a cell is first inflated, so a recycled cell
			// keeps the itemWidth given at construction.
			convertView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,LinearLayout.LayoutParams.MATCH_PARENT));
			convertView.setTag(holder);
		} else {
			// The tag cast assumes convertView came from this adapter's own inflate branch.
			holder = (WardrobeViewHolder) convertView.getTag();
		}

		CytanixMap map = (CytanixMap) getItem(position);

		// The long under key 3 is narrowed to int and used as the image resource. Rebinding on
		// both paths makes a recycled cell show its new position's image.
		holder.showImage.setImageResource((int) map.getLong(3));
		return convertView;
	}
}
