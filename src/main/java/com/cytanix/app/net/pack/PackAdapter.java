/*
 * List adapter over the activity's packList that draws one row per net. Each row shows a name,
 * quantity over capacity and an icon, all looked up by price. It also shows an action chosen from
 * quantity and level: zero quantity offers delete, level 1 harvest and level 2 sunning, each wired
 * to the activity's shared listener with the item as the tag. Drawing a level 1 or 2 row with
 * nonzero quantity also starts the activity's single PackCountDown the first time.
 */
package com.cytanix.app.net.pack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.heshan.jingwu.app.R;

class PackAdapter extends BaseAdapter {
	
	final FishNetPackActivity activity;
	
	PackAdapter(FishNetPackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.packList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return activity.packList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift when the list is re-sorted or an item is removed.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PackViewHolder holder;
		// New rows are inflated once and cache their views in a PackViewHolder tag, which recycled
		// rows reuse.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_fishnet_pack, null);
			holder = new PackViewHolder(this);
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.weightText = (TextView) convertView.findViewById(R.id.weight_tv);
			holder.letterText = (TextView) convertView.findViewById(R.id.letterbar_tv);
			holder.actionText = (TextView) convertView.findViewById(R.id.select_tv);
			holder.basktimeText = (TextView) convertView.findViewById(R.id.basktime_tv);
			convertView.setTag(holder);
		} else {
			holder = (PackViewHolder) convertView.getTag();
		}
		
		NetOrderInfo info = activity.packList.get(position);
		// Both branches reset the header label because a recycled row keeps the previous item's
		// state.
		if (info.enabled) {
			holder.letterText.setVisibility(View.VISIBLE);
			holder.letterText.setText("\u6211\u7684\u9c7c\u7f51");
		} else {
			holder.letterText.setVisibility(View.GONE);
			holder.letterText.setText("");
		}
		
		// The action view is cleared first for the same reason, since a recycled row may still
		// show another item's label.
		holder.actionText.setVisibility(View.GONE);
		holder.actionText.setText("");
		// This branch takes priority over level, so a level 1 net with quantity 0 shows delete and
		// does not start the countdown.
		if (info.quantity == 0) { // 耐久度为0时显示删除也就是删除废网
			holder.actionText.setVisibility(View.VISIBLE);
			holder.actionText.setText("\u5220\u9664");
			holder.actionText.setTag(info);
			holder.actionText.setOnClickListener(activity.deleteClickListener);
		} else {
			// Levels other than 0, 1 and 2 keep the hidden state set above.
			switch (info.level) {
			case 0: // 不显示
				holder.actionText.setVisibility(View.GONE);
				break;
			case 1: // 起网
				holder.actionText.setVisibility(View.VISIBLE);
				holder.actionText.setText("\u8d77\u7f51");
				break;
			case 2: // 晒网
				holder.actionText.setVisibility(View.VISIBLE);
				holder.actionText.setText("\u6652\u7f51");
				break;
			}
		}
		
		// Name, capacity and icon are keyed by price, not by level; for example, quantity 3 with a
		// capacity of 10 reads "3/10".
		holder.nameText.setText(FishNetHelper.getLevelName(info.price));
		holder.weightText.setText(info.quantity + "/" + FishNetHelper.getLevelCapacity(info.price));
		holder.headImage.setImageResource(FishNetHelper.getLevelIcon(info.price));
		// The tag is set on every row so that whichever listener fires can read the item.
		holder.actionText.setTag(info);
		// These blocks attach the click listener and overwrite the text set by the switch, which
		// itself attaches none.
		if (info.level == 1) {
			if (info.quantity != 0) {
				// Only one countdown runs per activity, and every later row reuses it.
				if (activity.suningHelper == null) {
					activity.suningHelper = new PackCountDown(activity, activity.packListView);
					activity.suningHelper.start();
				}
				
				holder.actionText.setBackgroundResource(R.drawable.btn_fishnet_orange);
				holder.actionText.setText("\u8d77\u7f51");
				holder.actionText.setOnClickListener(activity.startNetClickListener);
			}
		} else if (info.level == 2) { // 晒网
			if (info.quantity != 0) { // 如果耐久度不为0
				if (activity.suningHelper == null) {
					activity.suningHelper = new PackCountDown(activity, activity.packListView);
					activity.suningHelper.start();
				}
				holder.actionText.setBackgroundResource(R.drawable.btn_fishnet_orange);
				holder.actionText.setText(R.string.string_suning_net);
				holder.actionText.setOnClickListener(activity.suningClickListener);
			}
		}
		return convertView;
	}
	
}
