/*
 * Adapter for the shop list whose count is zero, so the list asks it for no rows. getView inflates
 * listitem_weel_search_shops and keeps the icon, name and two tag views in a ShopViewHolder, but
 * fills in no content.
 */
package com.cytanix.app.weel.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼商列表适配器，暂不填充数据
 */
public class ShopListAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;

	/**
	 * The inflater is made once from the given Context and reused for every row.
	 */
	public ShopListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder;
		// A new row inflates and tags its holder; a recycled row takes the holder back from its
		// tag.
		if (convertView == null) {
			holder = new ShopViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_weel_search_shops, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.listitem_weel_search_shops_iv);
			holder.name = (TextView) convertView.findViewById(R.id.listitem_weel_search_shops_tv);
			holder.firstTag = (TextView) convertView.findViewById(R.id.listitem_weel_search_shops_tv_firsttag);
			holder.secondTag = (TextView) convertView.findViewById(R.id.listitem_weel_search_shops_tv_secondtag);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}

		return convertView;
	}

}
