/*
 * Feeds the nearby-organisation list, where each row is one CytanixMap from the activity's
 * entities list. A row shows the entity's icon and name from the shared info loader, an address
 * resolved from its stored coordinates, and its distance from the activity's current location. The
 * adapter reads the activity's fields directly, so replacing entities and calling
 * notifyDataSetChanged is enough to refresh it.
 */
package com.cytanix.app.circle.circlework.commonweal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.GeocodeAddressCache;
import com.cytanix.heshan.jingwu.app.R;

class CircleWorkCommonwealAdapter extends BaseAdapter {
	
	final CircleWorkCommonwealListActivity activity;
	
	CircleWorkCommonwealAdapter(CircleWorkCommonwealListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Below 1000 metres it shows whole metres with the fraction cut off, so 999.9 gives 999米. From
	 * 1000 on it shows kilometres to one decimal, so 1234 gives 1.2公里.
	 */
	private String formatDistance(float distance) {
		String distanceStr = "";
		if (distance < 1000) {
			distanceStr = (int) distance + "米";
		} else {
			distanceStr = String.format("%.1f", distance / 1000) + "公里";
		}
		return distanceStr;
	}

	@Override
	public int getCount() {
		return activity.entities.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleWorkCommonwealViewHolder holder;
		// A row is inflated once and its views are cached in a holder stored as the tag, so
		// recycled rows skip the lookups.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_circlework_commonweal, null);
			holder = new CircleWorkCommonwealViewHolder(this);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
			holder.distanceTv = (TextView) convertView.findViewById(R.id.distance_tv);
			convertView.setTag(holder);
		} else {
			holder = (CircleWorkCommonwealViewHolder) convertView.getTag();
		}
		
		CytanixMap am = activity.entities.get(position);
		long entityCode = am.getLong(50);
		long longitude=am.getLong(177);
		long latitude=am.getLong(178);
		// Coordinates travel as longs scaled by one million, the same scaling loadNearby uses when
		// sending, so dividing by 1E6 gives degrees; 22750000 becomes 22.75. LatLng takes latitude
		// first.
		LatLng location = new LatLng((double)latitude/1E6, (double)longitude/1E6);
		GeocodeAddressCache.getInstance().bindAddress(holder.contentTv, location);
		CytanixApp.getInfoLoader().setWorkCompanyIcon(holder.headIv, entityCode, R.drawable.ic_entity_default);
		CytanixApp.getInfoLoader().setWorkCompanyName(holder.nameTv, entityCode, 1f);
		
		// 两点间距离
		float distance = AMapUtils.calculateLineDistance(location, activity.location);
		// calculateLineDistance gives metres to the position stored by onLocationSuccess, and
		// formatDistance turns that into the text.
		holder.distanceTv.setText("距离" + formatDistance(distance));
		
		return convertView;
	}
}
