/*
 * Binds action entries to list rows: setItems replaces the whole list and redraws, and getView
 * fills a new or recycled row through the ActionViewHolder kept in its tag. Each bind reads the
 * row's map for the fish total, the key-48 value shown as a date, the seat count, the mode title,
 * up to two icons and an optional group name. The activity passed in must be a
 * PoolActionListActivity, because getView and ActionClickListener both cast it.
 */
package com.cytanix.app.pool.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PoolActionAdapter extends BaseAdapter {

	CytanixActivity activity;
	/**
	 * May be null; getCount then reports 0, so the empty map in getItem is only a fallback.
	 */
	private ArrayList<CytanixMap> items;
	/** 模式图标的外边距 */
	private int padding;

	public PoolActionAdapter(CytanixActivity context, ArrayList<CytanixMap> data) {
		this.activity = context;
		this.items = data;
		// 5 dp converted to pixels once and reused for every icon margin.
		padding = (int) DeviceUtil.dip2px(5);
	}

	public void setItems(ArrayList<CytanixMap> data) {
		this.items = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? new CytanixMap() : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item across setItems.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActionViewHolder holder = null;
		if (convertView == null) {
			holder = new ActionViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_pool_action_item, null);
			holder.titleTv = (TextView) convertView.findViewById(R.id.action_title_tv);
			holder.fishTv = (TextView) convertView.findViewById(R.id.action_fish_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.action_time_tv);
			holder.seatTv = (TextView) convertView.findViewById(R.id.action_seat_tv);
			holder.addFishTv = (TextView) convertView.findViewById(R.id.action_addfish_tv);
			holder.modeLayout = (LinearLayout) convertView.findViewById(R.id.mode_llyt);
			holder.groupTv = (TextView) convertView.findViewById(R.id.group_tv);
			holder.groupTv0 = (TextView) convertView.findViewById(R.id.group_tv0);
			holder.groupTv1 = (TextView) convertView.findViewById(R.id.group_tv1);
			convertView.setTag(holder);
		} else {
			holder = (ActionViewHolder) convertView.getTag();
		}
		CytanixMap map = (CytanixMap) getItem(position);
		// Example: with key 680 at 0 and getCurrentTime() still before key 48, keys 749 and 13 are
		// summed, e.g. 3000 + 500 shows "3500g"; otherwise keys 674 and 759 are summed.
		if (map.getLong(680) == 0 && ((PoolActionListActivity)activity).getCurrentTime() < map.getLong(48)) {
			holder.fishTv.setText((map.getLong(749) + map.getLong(13)) + "g");
		} else {
			holder.fishTv.setText((map.getLong(674) + map.getLong(759)) + "g");
		}
		// The same key-48 value compared with getCurrentTime above is scaled by 1000 before
		// DateUtil formats it.
		holder.timeTv.setText(DateUtil.getStrDateMDHm(map.getLong(48) * 1000));
		holder.seatTv.setText(map.getLong(15) + "");
		holder.titleTv.setText(map.getLong(8) == 0 ? R.string.pool_mode_general : R.string.pool_mode_game);
		// A new listener on each bind ties the click to this position's map, so a recycled row
		// never acts on the item it showed before.
		holder.addFishTv.setOnClickListener(new ActionClickListener(this, map));
		// Recycled rows still hold the icons of their last bind, so the layout is emptied before
		// this item's icons are added.
		holder.modeLayout.removeAllViews();
		// This one LayoutParams instance is shared by every icon added in this bind.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, padding, padding, padding);
		// Only values 4 to 7 under key 705 add a limit icon; any other value adds none.
		switch ((int) map.getLong(705)) {
		case 4:
			ImageView images5 = new ImageView(activity);
			images5.setImageResource(R.drawable.ic_pool_pod_limit4);
			images5.setLayoutParams(params);
			holder.modeLayout.addView(images5);
			break;
		case 5:
			ImageView imagesn0 = new ImageView(activity);
			imagesn0.setImageResource(R.drawable.ic_pool_pod_limit5);
			imagesn0.setLayoutParams(params);
			holder.modeLayout.addView(imagesn0);
			break;
		case 6:
			ImageView images6 = new ImageView(activity);
			images6.setImageResource(R.drawable.ic_pool_pod_limit6);
			images6.setLayoutParams(params);
			holder.modeLayout.addView(images6);
			break;
		case 7:
			ImageView images7 = new ImageView(activity);
			images7.setImageResource(R.drawable.ic_pool_pod_limit7);
			images7.setLayoutParams(params);
			holder.modeLayout.addView(images7);
			break;

		}

		// Key 704 equal to 1 adds the group icon after any limit icon, shows the three group views
		// and loads the name for key 754 into groupTv.
		if (map.getLong(704) == 1) {

			ImageView images = new ImageView(activity);
			images.setImageResource(R.drawable.ic_pool_mode_group);
			images.setLayoutParams(params);
			holder.modeLayout.addView(images);

			holder.groupTv.setVisibility(View.VISIBLE);
			holder.groupTv0.setVisibility(View.VISIBLE);
			holder.groupTv1.setVisibility(View.VISIBLE);

			CytanixApp.getInfoLoader().setName(holder.groupTv, map.getLong(754), (float)1);
		} else {
			// The text is cleared and the views made INVISIBLE, which keeps their space, so a
			// recycled row does not show a stale group name.
			holder.groupTv.setText("");
			holder.groupTv.setVisibility(View.INVISIBLE);
			holder.groupTv0.setVisibility(View.INVISIBLE);
			holder.groupTv1.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
