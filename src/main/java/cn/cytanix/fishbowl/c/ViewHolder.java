/*
 * Keeps a reward cell's icon, name and score views so that recycled cells skip lookups.
 */
package cn.cytanix.fishbowl.c;

import android.widget.ImageView;
import android.widget.TextView;

/** 
 * 列表项ViewHolder
 */
class ViewHolder {

	final RewardAdapter adapter;
	public ImageView icon;
	public TextView nameText;
	public TextView countText;

	ViewHolder(RewardAdapter adapter) {
		this.adapter = adapter;
	}
}
