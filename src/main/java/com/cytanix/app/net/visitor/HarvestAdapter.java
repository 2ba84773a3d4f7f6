/*
 * List adapter over the harvest fragment's items list, read on each call so it reflects whatever
 * the fragment last copied in. getView reuses rows through a HarvestViewHolder kept as the view
 * tag. It then fills name and icon by stage, plus weight, sex and salt badges, the date header,
 * and an address resolved from scaled coordinates.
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

class HarvestAdapter extends BaseAdapter {
	
	final FishNetVisitorHarvestFragment fragment;
	
	HarvestAdapter(FishNetVisitorHarvestFragment f) {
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
		// Row position doubles as the id, so ids follow list order, not record identity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HarvestViewHolder holder;
		
		NetHarvestInfo info = fragment.items.get(position);
		
		// New rows are inflated and their children looked up once; recycled rows carry their
		// holder in the tag.
		if (convertView == null) {
			convertView = View.inflate(fragment.context, R.layout.listitem_fishnet_visitor_harvest, null);
			holder = new HarvestViewHolder(this);
			holder.imageHead = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_tv);
			holder.letterView = (TextView) convertView.findViewById(R.id.letterbar_tv);
			holder.weightView = (TextView) convertView.findViewById(R.id.weight_tv);
			holder.sexView = (ImageView) convertView.findViewById(R.id.sex_iv);
			holder.saltView = (ImageView) convertView.findViewById(R.id.salt_iv);
			convertView.setTag(holder);
		} else {
			holder = (HarvestViewHolder) convertView.getTag();
		}
		
		// Stages 1 and 4 derive a code from the timestamp via CodeUtil (type 0 or 2, sub-number
		// reset) and load a paper title. Every other stage loads a plain name and icon keyed by
		// timestamp.
		if (info.stage == 1) {
			long code = CodeUtil.resetSubNumber(CodeUtil.setType(info.timestamp, 0));
			CytanixApp.getInfoLoader().setPaperTitle(holder.nameView, holder.imageHead, code, info.timestamp);
		} else if (info.stage == 4) {
			long code = CodeUtil.resetSubNumber(CodeUtil.setType(info.timestamp, 2));
			CytanixApp.getInfoLoader().setPaperTitle(holder.nameView, holder.imageHead, code, info.timestamp);
		} else {
			CytanixApp.getInfoLoader().setName(holder.nameView, info.timestamp, 1.0f);
			CytanixApp.getInfoLoader().setIcon(holder.imageHead, info.timestamp, R.drawable.ic_default);
		}
		
		// Visibility is decided by quantity, while the text shown is harvestLevel in grams.
		if (info.quantity == 0) {
			holder.weightView.setVisibility(View.GONE);
		} else {
			holder.weightView.setVisibility(View.VISIBLE);
			holder.weightView.setText(info.harvestLevel + "g");
		}
		
		// The sex badge appears only for stage 0; periods other than 1 or 2 leave its image
		// unchanged.
		if (info.stage == 0) {
			holder.sexView.setVisibility(View.VISIBLE);
			if (info.period == 1) {
				holder.sexView.setImageResource(R.drawable.iv_fishnet_boy);
			} else if (info.period == 2) {
				holder.sexView.setImageResource(R.drawable.iv_fishnet_girl);
			}
		} else {
			holder.sexView.setVisibility(View.GONE);
		}

		// Stage 4 shows the salt badge, golden for period 0 and silver for period 1.
		if (info.stage == 4) {
			holder.saltView.setVisibility(View.VISIBLE);
			if (info.period == 0) {
				holder.saltView.setImageResource(R.drawable.iv_fishnet_golen);
			} else if (info.period == 1) {
				holder.saltView.setImageResource(R.drawable.iv_fishnet_silver);
			}
		} else {
			holder.saltView.setVisibility(View.GONE);
		}

		// The date header appears only on rows flagged finished; otherwise its text is cleared so
		// a recycled row drops any earlier date.
		if (info.finished) {
			holder.letterView.setVisibility(View.VISIBLE);
			holder.letterView.setText(info.dateText);
		} else {
			holder.letterView.setVisibility(View.GONE);
			holder.letterView.setText(null);
		}
		
		// Coordinates are stored as integers scaled by a million and rounded half up to six
		// decimals, e.g. ownerCode 23123456 becomes latitude 23.123456.
		PushAddressCache.getInstance().showAddress(holder.addressView, new LatLng(new BigDecimal(info.ownerCode / Math.pow(10.0, 6.0)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue(), new BigDecimal(info.seedCode / Math.pow(10.0, 6.0)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()));
		
		return convertView;
	}
	
}
