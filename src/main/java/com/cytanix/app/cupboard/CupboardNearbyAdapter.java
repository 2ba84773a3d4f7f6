/*
 * Backs the nearby list: setItems copies in a reply's maps, and mode picks which list getCount,
 * getMap and getView read. Mode 0 shows every item, mode 1 only items whose long under key 268 is
 * 1, and mode 2 only those whose value is 2. Each list is sorted with the same comparator. getView
 * binds the icon, name, per-day seal icons, table label and an action button. Table labels come
 * from the activity's entityMaps, which a separate cache callback fills.
 */
package com.cytanix.app.cupboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class CupboardNearbyAdapter extends BaseAdapter {
	
	 final CupboardNearbyActivity activity;
	
	/**
	 * One listener serves every row's action button, and rows are told apart by the Integer
	 * position tag set in getView.
	 */
	private View.OnClickListener accostListener = new FoodClickListener(this);
	ConfigurableDialog confirmDialog;
	FishCannonDialog dialog;
	
	private ArrayList<CytanixMap> allItems;
	private ArrayList<CytanixMap> pendingItems;
	private ArrayList<CytanixMap> expiredItems;
	private Comparator<CytanixMap> comparator;
	private LayoutInflater inflater;
	
	/**
	 * Values 0, 1 and 2 select allItems, pendingItems or expiredItems; any other value makes the
	 * adapter report no rows.
	 */
	private int mode;
	
	public CupboardNearbyAdapter(CupboardNearbyActivity activity) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.allItems = new ArrayList<CytanixMap>();
		this.pendingItems = new ArrayList<CytanixMap>();
		this.expiredItems = new ArrayList<CytanixMap>();
		this.comparator = new MapOrderComparator(this, activity);
	}
	
	/**
	 * Maps seal values 1 to 8 to grey drawables. Any other value returns 0, which getView treats
	 * as "hide this slot".
	 */
	private int getSealIconRes(int seal) {
		int res = 0;
		switch (seal) {
		case 1:
			res = R.drawable.ic_friend_main_conch_grey;
			break;
		case 2:
			res = R.drawable.ic_friend_main_shell_grey;
			break;
		case 3:
			res = R.drawable.ic_friend_main_starfish_grey;
			break;
		case 4:
			res = R.drawable.ic_friend_main_month_grey;
			break;
		case 5:
			res = R.drawable.ic_friend_main_sun_grey;
			break;
		case 6:
			res = R.drawable.ic_friend_main_star_grey;
			break;
		case 7:
			res = R.drawable.ic_friend_main_galaxy_grey;
			break;
		case 8:
			res = R.drawable.ic_friend_main_yudi_grey;
			break;
		default:
			break;
		}
		return res;
	}
	
	/**
	 * Rebuilds pendingItems from allItems on every call, so it matches the latest setItems.
	 * Sorting is skipped for zero or one item.
	 */
	private void filterPending() {
		pendingItems.clear();
		for (CytanixMap mapItem : allItems) {
			long status = mapItem.getLong(268);
			if (status == 1L) {
				pendingItems.add(mapItem);
			}
		}
		if (pendingItems.size() > 1) {
			Collections.sort(pendingItems, comparator);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Works like filterPending but keeps the items whose key-268 value is 2.
	 */
	private void filterExpired() {
		expiredItems.clear();
		for (CytanixMap mapItem : allItems) {
			long status = mapItem.getLong(268);
			if (status == 2L) {
				expiredItems.add(mapItem);
			}
		}
		if (expiredItems.size() > 1) {
			Collections.sort(expiredItems, comparator);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * After this runs, allItems is null, so the adapter can no longer take or show items.
	 */
	final void release() {
		if (allItems != null) {
			allItems.clear();
			allItems = null;
		}
		if (dialog != null) {
			dialog.release();
			dialog = null;
		}
	}
	
	/**
	 * Modes 1 and 2 refilter from allItems at once. Mode 0 only redraws, so allItems shows in
	 * whatever order it was last left; it is sorted only when setItems runs in mode 0.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		switch (mode) {
		case 0:
			notifyDataSetChanged();
			break;
		case 1:
			filterPending();
			break;
		case 2:
			filterExpired();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Copies the caller's list and then clears it, so the list passed in is empty on return.
	 */
	public void setItems(ArrayList<CytanixMap> updateItems) {
		this.allItems.clear();
		this.allItems.addAll(updateItems);
		updateItems.clear();
		switch (mode) {
		case 0:
			if (allItems.size() > 1) {
				Collections.sort(allItems, comparator);
			}
			notifyDataSetChanged();
			break;
		case 1:
			filterPending();
			break;
		case 2:
			filterExpired();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Position must be below getCount, and an unknown mode returns null.
	 */
	public CytanixMap getMap(int position) {
		CytanixMap map = null;
		switch (mode) {
		case 0:
			map = allItems.get(position);
			break;
		case 1:
			map = pendingItems.get(position);
			break;
		case 2:
			map = expiredItems.get(position);
			break;
		default:
			break;
		}
		return map;
	}
	
	@Override
	public int getCount() {
		int count = 0;
		switch (mode) {
		case 0:
			count = allItems.size();
			break;
		case 1:
			count = pendingItems.size();
			break;
		case 2:
			count = expiredItems.size();
			break;
		default:
			break;
		}
		return count;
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
		NearbyViewHolder viewHolder;
		// A new row is inflated and its views are kept in a NearbyViewHolder; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_cupboard_nearby, parent, false);
			viewHolder = new NearbyViewHolder(this);
			viewHolder.numText = (TextView) convertView.findViewById(R.id.table_tv);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.head_iv);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.images = new ImageView[7];
			viewHolder.images[0] = (ImageView) convertView.findViewById(R.id.friend_seal_monday_iv);
			viewHolder.images[1] = (ImageView) convertView.findViewById(R.id.friend_seal_tuesday_iv);
			viewHolder.images[2] = (ImageView) convertView.findViewById(R.id.friend_seal_wednesday_iv);
			viewHolder.images[3] = (ImageView) convertView.findViewById(R.id.friend_seal_thursday_iv);
			viewHolder.images[4] = (ImageView) convertView.findViewById(R.id.friend_seal_friday_iv);
			viewHolder.images[5] = (ImageView) convertView.findViewById(R.id.friend_seal_saturday_iv);
			viewHolder.images[6] = (ImageView) convertView.findViewById(R.id.friend_seal_sunday_iv);
			viewHolder.actionButton = (Button) convertView.findViewById(R.id.accost_btn);
			viewHolder.actionButton.setOnClickListener(accostListener);
			//显示印章
			if (CytanixApp.getInstance().getEntityIssuer().machineType == 1) {
				convertView.findViewById(R.id.friend_seal_llyt).setVisibility(View.VISIBLE);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NearbyViewHolder) convertView.getTag();
		}
		// Reset on every bind because a recycled row still carries the position it last showed.
		viewHolder.actionButton.setTag(Integer.valueOf(position));
		CytanixMap itemMap = getMap(position);
		long entityCode = itemMap.getLong(48);
		CytanixApp.getInfoLoader().setIcon(viewHolder.icon, entityCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(viewHolder.nameText, entityCode, 0.0F);
		byte[] sealList = CytanixApp.getInfoLoader().getCytanixString(entityCode).sealArray;
		// Entry 0 of sealArray is skipped and entry i fills image slot i-1, so entry 3 sets slot 2
		// and an array of length 8 covers all seven slots.
		if (sealList != null && sealList.length > 0) {
			for (int index = 1; index < sealList.length; index++) {
				int res = getSealIconRes(sealList[index]);
				if (res != 0) {
					viewHolder.images[index - 1].setImageResource(res);
					viewHolder.images[index - 1].setVisibility(View.VISIBLE);
				} else {
					viewHolder.images[index - 1].setVisibility(View.GONE);
				}
			}
		} else {
			for (int index = 0; index < 7; index++) {
				viewHolder.images[index].setVisibility(View.GONE);
			}
		}
		String table = null;
		// The label uses the entityMaps string under key 256 when it is present and non-empty.
		// Otherwise it uses the raw holddingCode, so code 12 with no cached map shows "12号桌".
		long holddingCode = itemMap.getLong(706);
		CytanixMap tableMap = activity.entityMaps.get(holddingCode);
		if (tableMap != null) {
			table = tableMap.getString(256);
		}
		if (DataUtil.isNotEmpty(table)) {
			viewHolder.numText.setText(table + "号桌");
		} else {
			viewHolder.numText.setText(holddingCode + "号桌");
		}
		// The current account's own row offers exit instead of a greeting.
		if (entityCode == activity.mApplication.getAccountCode()) {
			viewHolder.actionButton.setText("退出");
		} else {
			viewHolder.actionButton.setText("搭讪");
		}
		return convertView;
	}
}
