/*
 * List adapter for the treasure fragment's items, with rows cached through a TreasureViewHolder in
 * the view tag. Each row shows name and head, a sex badge, a date header and an address. It also
 * wires two shared click listeners that learn their target record from the NetHarvestInfo stored
 * as the clicked view's tag, so one listener instance serves every row.
 */
package com.cytanix.app.net.visitor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.PushAddressCache;
import com.cytanix.heshan.jingwu.app.R;

import java.math.BigDecimal;

class TreasureAdapter extends BaseAdapter {
	
	final FishNetVisitorTreasureFragment fragment;
	
	TreasureAdapter(FishNetVisitorTreasureFragment f) {
		fragment = f;
	}
	
	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TreasureViewHolder holder;
		
		if (convertView == null) {
			convertView = View.inflate(fragment.context, R.layout.listitem_fishnet_visitor_treasure, null);
			holder = new TreasureViewHolder(this);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_tv);
			holder.letterView = (TextView) convertView.findViewById(R.id.letterbar_tv);
			holder.sexView = (ImageView) convertView.findViewById(R.id.sex_iv);
			holder.addView = (TextView) convertView.findViewById(R.id.add_tv);
			holder.weightView = (TextView) convertView.findViewById(R.id.weight_tv);
			convertView.setTag(holder);
		} else {
			holder = (TreasureViewHolder) convertView.getTag();
		}
		
		// Clears the name before the loader refills it, so a recycled row starts blank.
		holder.nameView.setText("");
		
		NetHarvestInfo info = fragment.items.get(position);
		
		holder.weightView.setText("剩余量>");
		// Tagging the view with its record lets TreasureBuyClickListener know which row was
		// tapped.
		holder.weightView.setTag(info);
		holder.weightView.setOnClickListener(buyListener);
		
		if (info.finished) {
			holder.letterView.setVisibility(View.VISIBLE);
			holder.letterView.setText(info.dateText);
		} else {
			holder.letterView.setVisibility(View.GONE);
			holder.letterView.setText(null);
		}

		// Periods other than 1 and 2 leave the sex image unchanged.
		if (info.period == 1) {
			holder.sexView.setImageResource(R.drawable.iv_fishnet_boy);
		} else if (info.period == 2) {
			holder.sexView.setImageResource(R.drawable.iv_fishnet_girl);
		}
		
		// Coordinates are converted as in the harvest adapter: divided by a million and rounded
		// half up to six decimals.
		PushAddressCache.getInstance().showAddress(holder.addressView, new LatLng(new BigDecimal(info.ownerCode / Math.pow(10.0, 6.0)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue(), new BigDecimal(info.seedCode / Math.pow(10.0, 6.0)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()));
		
		// The add view gets the same record tag, read by TreasureDetailClickListener.
		holder.addView.setTag(info);
		holder.addView.setOnClickListener(detailListener);
		
		// Type 7 timestamps load a paper title keyed by the fragment account's code; other types
		// load name and icon from the timestamp.
		int type = CodeUtil.getType(info.timestamp);
		if (type == 7) {
			CytanixApp.getInfoLoader().setPaperTitle(holder.nameView, holder.headView, fragment.account.getAccountCode(), info.timestamp);
		} else {
			CytanixApp.getInfoLoader().setName(holder.nameView, info.timestamp, 0.0f);
			CytanixApp.getInfoLoader().setIcon(holder.headView, info.timestamp, R.drawable.ic_default);
		}
		
		return convertView;
	}
	
	/**
	 * Created once per adapter and shared by every row; each click reads its record from the view
	 * tag.
	 */
	private View.OnClickListener buyListener = new TreasureBuyClickListener(this);
	private View.OnClickListener detailListener = new TreasureDetailClickListener(this);
	
}
