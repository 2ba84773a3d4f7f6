/*
 * Backs the entity list of CupboardEntityActivity; each row shows icon, name, address and
 * distance, and rows are kept nearest first by DistanceComparator. When a row has no stored
 * distance, getView computes it from the entity's coordinates and the activity's current location.
 * It writes the result back under key 779 and asks for a re-sort. scheduleSort debounces those
 * requests through SortDelayHandler on the main looper, so a screenful of new distances causes one
 * sort, two seconds after the last request. release empties the list and drops pending sort
 * messages.
 */
package com.cytanix.app.cupboard;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class EntityListAdapter extends BaseAdapter {

	final CupboardEntityActivity activity;
	
	private LayoutInflater inflater;
	ArrayList<CytanixMap> items;
	
	/** 根据距离排序算法 */
	Comparator<CytanixMap> distanceComparator;
	
	/** 排序延迟处理 */
	private Handler sortHandler;
	
	/**
	 * 单位为米
	 * 
	 * @param one
	 *            the one对象
	 * @param other
	 *            the other对象
	 * @return 两点之间的距离
	 */
	private long distance(LatLng one, LatLng other) {
		return (long) AMapUtils.calculateLineDistance(one, other);
	}
	
	/**
	 * 延迟2秒后重新排序，期间的重复请求只保留最后一次
	 */
	private void scheduleSort() {
		if (sortHandler == null) {
			sortHandler = new SortDelayHandler(this, Looper.getMainLooper());
		}
		sortHandler.removeMessages(0);
		sortHandler.sendEmptyMessageDelayed(0, 2000);
	}
	
	public EntityListAdapter(CupboardEntityActivity activity) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		items = new ArrayList<CytanixMap>();
		distanceComparator = new DistanceComparator(this, activity);
	}
	
	public CytanixMap getMap(int position) {
		return items.get(position);
	}
	
	public void release() {
		if (items != null) {
			items.clear();
			items = null;
		}
		if (sortHandler != null) {
			sortHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * The incoming list is copied in and then cleared, so the caller's list is empty afterwards; a
	 * null list only refreshes the view with the current items.
	 */
	public void setItems(ArrayList<CytanixMap> maps) {
		if (maps == null) {
			notifyDataSetChanged();
		} else {
			items.clear();
			items.addAll(maps);
			maps.clear();
			if (items.size() > 1) {
				Collections.sort(items, distanceComparator);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMap(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EntityViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_cupboard_entity, parent, false);
			holder = new EntityViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_tv);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distance_tv);
			convertView.setTag(holder);
		} else {
			holder = (EntityViewHolder) convertView.getTag();
		}
		
		CytanixMap map = getMap(position);
		
		long code = map.getLong(50);
		CytanixApp.getInfoLoader().setIcon(holder.icon, code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, code, 0);
		
		// 地址
		String address = map.getString(278);
		if (DataUtil.isNotEmpty(address)) {
			holder.addressView.setText(address);
		} else {
			holder.addressView.setText("商户未设置地址信息");
		}

		// 距离
		long distance = map.getLong(779);
		// Kilometres are whole numbers: 999 shows "999m" and 1500 shows "1km".
		if (distance != 0) {
			if (distance < 1000) {
				holder.distanceView.setText(distance + "m");
			} else {
				holder.distanceView.setText(distance / 1000 + "km");
			}
		} else {
			LatLng entity = activity.locationCache.get(code);
			if (entity == null) {
				// Coordinates are stored as integers scaled by 10^6, so 23123456 becomes 23.123456
				// degrees. The result is cached per code in locationCache so later rows skip the
				// conversion; both values at 0 means no coordinates.
				double latitude = map.getLong(178);
				double longitude = map.getLong(177);
				if (latitude != 0 || longitude != 0) {
					entity = new LatLng(
							latitude / Math.pow(10, 6),
							longitude / Math.pow(10, 6));
					activity.locationCache.put(code, entity);
				}
			}
			if (entity != null && activity.location != null) {
				long distance1 = distance(entity, activity.location);
				if (distance1 < 1000) {
					holder.distanceView.setText(distance1 + "m");
				} else {
					holder.distanceView.setText(distance1 / 1000 + "km");
				}
				// Storing the computed value makes the next getView for this map take the first
				// branch, and it gives the comparator a value to sort on.
				map.put(779, distance1);
				scheduleSort();
			} else {
				// Shown when either the entity position or the user location is unknown; such rows
				// keep 0 under key 779 and sort last.
				holder.distanceView.setText("0Km");
			}
		}
		return convertView;
	}

}
