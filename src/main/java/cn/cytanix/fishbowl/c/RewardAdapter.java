/*
 * Supplies one grid cell per fish record, reading the reward dialog's items list live through the
 * dialog reference. Each cell shows the fish's icon, name and score. A new cell's views are looked
 * up once and kept in a holder stored as the view's tag, so recycled cells reuse them.
 */
package cn.cytanix.fishbowl.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;

class RewardAdapter extends BaseAdapter {

	final RewardDialog dialog;
	private LayoutInflater inflater;

	public RewardAdapter(RewardDialog dialog, Context context) {
		this.dialog = dialog;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dialog.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record; the record must be read from the dialog's
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is made on every call, but on the recycled path the tagged one replaces it.
		ViewHolder holder = new ViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.rewardItem, null);
			holder.icon = (ImageView) convertView.findViewById(ViewIds.fishIcon);
			holder.nameText = (TextView) convertView.findViewById(ViewIds.fishName);
			holder.countText = (TextView) convertView.findViewById(ViewIds.fishScore);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FishRecord fish = dialog.items.get(position);
		holder.icon.setImageResource(FishTypes.getFishIconRes(fish.level, fish.accountCode));
		holder.nameText.setText(FishTypes.getFishName(fish.level));
		// A score of 50 shows as "+50g".
		holder.countText.setText("+" + fish.score + "g");
		return convertView;
	}
}
