/*
 * List adapter for the equipment tab. It shows one row per map built by MyEqCallback, with the
 * name at key 256, the count at key 669 and a drawable id at key 261. getView reuses recycled rows
 * through an EqViewHolder stored as the view tag, and bindView then fills that holder for the
 * position.
 */
package com.cytanix.app.pool.pack;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class MyEqAdapter extends BaseAdapter{

	
	private ArrayList<CytanixMap> items;
	
	private Context context;
	
	public MyEqAdapter(Context context, ArrayList<CytanixMap> items){
		this.items = items;
		this.context = context;
	}

	private void bindView(EqViewHolder holder, int position) {
		CytanixMap item = items.get(position);
		holder.nameView.setText(item.getString(256));
		holder.numView.setText(Html.fromHtml("<font color=\"#999999\">数量 </font>" + item.getLong(669)));
		// Key 261 holds a drawable resource id stored as a long, which is narrowed back to int
		// here.
		holder.iconView.setImageResource((int)item.getLong(261));
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? new CytanixMap() : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id changes whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EqViewHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are cached in the holder tag.
		if (convertView == null) {
			holder = new EqViewHolder(this);
			convertView = View.inflate(context, R.layout.listitem_pool_pack_myeq, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.numView = (TextView) convertView.findViewById(R.id.num_tv);
			holder.iconView = (ImageView) convertView.findViewById(R.id.eq_iv);

			convertView.setTag(holder);
		} else {
			holder = (EqViewHolder) convertView.getTag();
		}

		bindView(holder, position);

		return convertView;
	}

}
