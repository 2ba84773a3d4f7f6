/*
 * Shows the fragment's harvest records as list rows, reading the fragment's items list directly,
 * so items and this adapter must change together. Each row is inflated once and its views are
 * cached in a FishmanViewHolder kept as the row's tag. The row is then filled from the record:
 * icon and name by fishCode, weight from harvestLevel, a paper title using the fragment's account
 * code, the sex image, the date and the address. Icon taps reach FishmanFriendClickListener
 * through the record put in the icon's tag.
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

class FishmanAdapter extends BaseAdapter {
	
	final FishNetVisitorFishmanFragment fragment;
	
	private OnClickListener itemClickListener = new FishmanFriendClickListener(this);
	
	FishmanAdapter(FishNetVisitorFishmanFragment fragment) {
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
		FishmanViewHolder holder = null;
		// Only a newly inflated row needs findViewById; a recycled row reuses the holder saved in
		// its tag.
		if(convertView == null){
			convertView = View.inflate(fragment.activity, R.layout.listitem_fishnet_visitor_fishman, null);
			holder = new FishmanViewHolder(this);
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
			holder = (FishmanViewHolder) convertView.getTag();
		}
		
		NetHarvestInfo harvest = fragment.items.get(position);
		
		// 头像、昵称、鱼重、点击
		CytanixApp.getInfoLoader().setIcon(holder.icon, harvest.fishCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.name, harvest.fishCode, 1f);
		holder.weight.setText(harvest.harvestLevel + "g");
		// The shared listener has no position, so the record travels on the icon's tag.
		holder.icon.setTag(harvest);
		holder.icon.setOnClickListener(itemClickListener);
		
		// 留言类型解析、标题、内容
		if (CodeUtil.getType(harvest.paperCode) == 7) {
			holder.content.setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().setPaperTitle(holder.content, fragment.accountInfo.getAccountCode(), harvest.paperCode);
		} else {
			holder.content.setVisibility(View.GONE);
		}
	
		// 留言性别、时间
		if (harvest.period == 1) {
			holder.sex.setImageResource(R.drawable.iv_fishnet_boy);
		} else if (harvest.period == 2) {
			holder.sex.setImageResource(R.drawable.iv_fishnet_girl);
		}
		
		if (harvest.time != 0) {
			holder.time.setText(harvest.dateText);
		}
		
		// 地址显示
		PushAddressCache.getInstance().showAddress(holder.address
				, new LatLng(new BigDecimal(harvest.ownerCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()
						, new BigDecimal(harvest.seedCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()));
		
		return convertView;
	}

}
