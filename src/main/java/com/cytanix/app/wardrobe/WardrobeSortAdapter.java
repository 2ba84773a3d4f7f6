/*
 * Adapts CytanixMap items to grid cells whose picture frame has a fixed height derived from the
 * screen width. Each cell is inflated once, its views are cached in a WardrobeSortViewHolder tag,
 * and the image is rebound from key 3 on every call.
 */
package com.cytanix.app.wardrobe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WardrobeSortAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CytanixMap> items;

	private int itemHeight;

	public WardrobeSortAdapter(Context context, ArrayList<CytanixMap> items) {
		super();
		this.context = context;
		this.items = items;
		// The height is half the screen width minus 20 dp, computed once. On a 1080 px screen
		// where dip2px returns 60, cells are 540 - 60 = 480 px tall.
		itemHeight = (DeviceUtil.getScreenWidth() / 2 - (int) DeviceUtil.dip2px(20.0F));
		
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
		WardrobeSortViewHolder holder = null;
		if (convertView == null) {
			holder = new WardrobeSortViewHolder(this);
			convertView = View.inflate(context, R.layout.griditem_wradrobe_sort_list, null);
			holder.picImage = (ImageView) convertView.findViewById(R.id.pic_iv);
			holder.picLayout = convertView.findViewById(R.id.pic_flyt);

			// The height goes on the inner frame rather than the cell, and only at inflate time,
			// so recycled cells keep it.
			holder.picLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
			convertView.setTag(holder);
		} else {
			holder = (WardrobeSortViewHolder) convertView.getTag();
		}

		CytanixMap map = (CytanixMap) getItem(position);

		holder.picImage.setImageResource((int) map.getLong(3));
		return convertView;
	}
}
