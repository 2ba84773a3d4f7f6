/*
 * Lists one entity's harvest records as rows, reading the fragment's items list directly, so items
 * and this adapter must change together. Each row is inflated once and its views are cached in an
 * EntityFishmanViewHolder kept as the row's tag. The row is then filled from the record: icon,
 * name, weight, sex image, date, an optional paper title and an address. Icon taps reach
 * EntityFishmanClickListener, which reads the record back from the icon's tag.
 */
package com.cytanix.app.net.visitor;

import android.view.View;
import android.view.View.OnClickListener;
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

class EntityFishmanAdapter extends BaseAdapter {
	
	final FishNetVisitorEntityFishmanFragment fragment;
	
	/**
	 * One listener is shared by every row, so it finds its record through the clicked view's tag,
	 * not through a position.
	 */
	private OnClickListener itemClickListener = new EntityFishmanClickListener(this);
	
	EntityFishmanAdapter(FishNetVisitorEntityFishmanFragment fragment) {
		this.fragment = fragment;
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
		EntityFishmanViewHolder holder = null;
		// A recycled row already carries its holder as its tag, so the findViewById lookups run
		// only when a row is first inflated.
		if (convertView == null) {
			convertView = View.inflate(fragment.activity, R.layout.listitem_fishnet_visitor_fishman, null);
			holder = new EntityFishmanViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.name = (TextView) convertView.findViewById(R.id.name_tv);
			holder.time = (TextView) convertView.findViewById(R.id.time_tv);
			holder.weight = (TextView) convertView.findViewById(R.id.weight_tv);
			holder.address = (TextView) convertView.findViewById(R.id.address_tv);
			holder.sex = (ImageView) convertView.findViewById(R.id.sex_iv);
			holder.content = (TextView) convertView.findViewById(R.id.content_tv);
			holder.type = (TextView) convertView.findViewById(R.id.type_tv);
			convertView.setTag(holder);
		} else {
			holder = (EntityFishmanViewHolder) convertView.getTag();
		}
		
		NetHarvestInfo info = fragment.items.get(position);
		
		// 头像、昵称、鱼重、点击
		CytanixApp.getInfoLoader().setIcon(holder.icon, info.harvestCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.name, info.harvestCode, 1f);
		// The expression is evaluated left to right, so if count and limit are both numeric they
		// are summed before "g" is appended.
		holder.weight.setText(info.count + info.limit + "g");
		holder.icon.setTag(info);
		holder.icon.setOnClickListener(itemClickListener);
		
		// 留言性别
		if (info.period == 1) {
			holder.sex.setImageResource(R.drawable.iv_fishnet_boy);
		} else if (info.period == 2) {
			holder.sex.setImageResource(R.drawable.iv_fishnet_girl);
		}
		
		if (info.time != 0) {
			holder.time.setText(info.dateText);
		}
		
		// Only a paper code of type 7 shows the content line; other types hide it, so a reused row
		// does not keep an earlier title.
		if (CodeUtil.getType(info.paperCode) == 7) {
			holder.content.setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().setPaperTitle(holder.content, fragment.entityCode, info.paperCode);
		} else {
			holder.content.setVisibility(View.GONE);
		}
		
		// Coordinates arrive as integers scaled by a million: dividing and rounding half-up to six
		// places turns 22543096 into 22.543096.
		PushAddressCache.getInstance().showAddress(holder.address
						, new LatLng(new BigDecimal(info.ownerCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()
						, new BigDecimal(info.seedCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()));
		
		return convertView;
	}

}
