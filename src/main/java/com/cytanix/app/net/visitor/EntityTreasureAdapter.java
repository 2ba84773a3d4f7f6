/*
 * Binds each NetHarvestInfo in the fragment's items list to a recycled row. Each row gets an
 * optional date header, an address looked up from the stored coordinates, and either a paper title
 * with a weight icon or a fixed card label. The weight and add views carry the row's record as
 * their tag, so the shared click listeners can tell which row was tapped. Every view a row may
 * change is set on every call, because recycled rows keep whatever the previous position left.
 */
package com.cytanix.app.net.visitor;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.PushAddressCache;
import com.cytanix.heshan.jingwu.app.R;

import java.math.BigDecimal;

/**
 * List adapter for the treasure rows; reads fragment.items directly, so changes must go through
 * the UI thread.
 */
class EntityTreasureAdapter extends BaseAdapter {
	
	final FishNetVisitorEntityTreasureFragment fragment;
	
	/**
	 * One listener instance serves every row's add view and tells rows apart only by the view's
	 * tag.
	 */
	private OnClickListener itemClickListener = new TreasureItemClickListener(this);
	
	EntityTreasureAdapter(FishNetVisitorEntityTreasureFragment fragment) {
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
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EntityTreasureViewHolder holder = null;
		// Views are looked up only when a row is first inflated. Recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			convertView = View.inflate(fragment.activity, R.layout.listitem_fishnet_visitor_treasure, null);
			holder = new EntityTreasureViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.name = (TextView) convertView.findViewById(R.id.name_tv);
			holder.address = (TextView) convertView.findViewById(R.id.address_tv);
			holder.letter = (TextView) convertView.findViewById(R.id.letterbar_tv);
			holder.add = (TextView) convertView.findViewById(R.id.add_tv);
			holder.weight = (TextView) convertView.findViewById(R.id.weight_tv);
			convertView.setTag(holder);
		} else {
			holder = (EntityTreasureViewHolder) convertView.getTag();
		}
		
		// Name is cleared first because setPaperTitle fills it asynchronously and recycled rows
		// would otherwise show an old title.
		holder.name.setText("");
		// ownerCode and seedCode hold the scaled latitude and longitude, passed to LatLng in that
		// order below.
		NetHarvestInfo info = fragment.items.get(position);
		
		// 剩余量
		holder.weight.setText("剩余量" + ">");
		// The tapped record is carried on the weight view for the fragment's remaining-amount
		// listener.
		holder.weight.setTag(info);
		holder.weight.setOnClickListener(fragment.clickListener);
		// finished is set by TreasureDataCallback on the first record of each date, which gets the
		// date header.
		if (info.finished) {
			holder.letter.setVisibility(View.VISIBLE);
			holder.letter.setText(info.dateText);
		} else {
			// Recycled rows must hide the header explicitly, or a header from an earlier position
			// would stay on screen.
			holder.letter.setVisibility(View.GONE);
			holder.letter.setText(null);
		}
		
		// Coordinates are scaled by 10^6, e.g. 31230416 becomes 31.230416, rounded half up to six
		// places.
		PushAddressCache.getInstance().showAddress(holder.address
				, new LatLng(new BigDecimal(info.ownerCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()
						, new BigDecimal(info.seedCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()));
		
		// The add view opens a push screen prefilled from this record.
		holder.add.setTag(info);
		holder.add.setOnClickListener(itemClickListener);
		// Stage 0 rows show the paper title and icon; other stages show a fixed card label and
		// icon.
		if (info.stage == 0) {
			// The info loader fills both the title and the icon for this entity and paper code.
			CytanixApp.getInfoLoader().setPaperTitle(holder.name, holder.icon, fragment.entityCode, info.paperCode);
			
			// Ratio 0 and 1 pick the icon; other values leave the recycled row's drawable.
			if (info.ratio == 0) {
				Drawable drawable = fragment.activity.getResources().getDrawable(R.drawable.iv_fishnet_golen);
				// setCompoundDrawables needs explicit bounds or the drawable draws at zero size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				// Only the left compound drawable is set; the other three sides are cleared.
				holder.weight.setCompoundDrawables(drawable, null, null, null);
			} else if (info.ratio == 1) {
				Drawable drawable = fragment.activity.getResources().getDrawable(R.drawable.iv_fishnet_silver);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.weight.setCompoundDrawables(drawable, null, null, null);
			}
		} else {
			// A non-zero stage clears the weight icon, so an icon set by a stage-0 row does not
			// carry over to a recycled row.
			holder.name.setText("牌");
			holder.icon.setImageResource(R.drawable.btn_fishnet_push_poker_normal);
			holder.weight.setCompoundDrawables(null, null, null, null);
		}
		
		
		return convertView;
	}

}
