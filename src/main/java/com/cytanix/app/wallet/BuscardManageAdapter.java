/*
 * Shows the activity's cards list of CytanixMap rows on the manage screen. A row layout is
 * inflated once per recycled view, and its children are cached in a BuscardManageViewHolder set as
 * the row's tag. Each bind reads keys straight from the map: an int resource id for the icon, an
 * int color for the row background, key 3 to pick which trailing view shows, and three strings for
 * the text fields. Rows are drawn but never enabled, and getItem and getItemId return fixed
 * placeholders.
 */
package com.cytanix.app.wallet;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class BuscardManageAdapter extends BaseAdapter {

	final WalletBuscardMangeActivity activity;

	BuscardManageAdapter(WalletBuscardMangeActivity activity) {
		this.activity = activity;
	}

	/**
	 * With every row disabled, the ListView neither highlights these rows nor reports item clicks
	 * on them.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getCount() {
		// Reads activity.cards on each call, so filling or replacing that list and then notifying
		// the adapter is enough to change the rows; null counts as empty.
		return activity.cards == null ? 0 : activity.cards.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuscardManageViewHolder holder;
		if (convertView == null) {
			holder = new BuscardManageViewHolder(this);

			activity.getLayoutInflater();
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_wallet_buscard_manage, null);

			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_rlyt);
			holder.iconIv = (ImageView) convertView.findViewById(R.id.item_iv);
			holder.titleTv = (TextView) convertView.findViewById(R.id.item_title_tv);
			holder.descTv = (TextView) convertView.findViewById(R.id.item_tv);
			holder.numberTv = (TextView) convertView.findViewById(R.id.item_number_tv);
			holder.moneyTv = (TextView) convertView.findViewById(R.id.item_money_tv);
			holder.tagIv = (ImageView) convertView.findViewById(R.id.item_tag_iv);
			convertView.setTag(holder);
		} else {
			holder = (BuscardManageViewHolder) convertView.getTag();
		}

		CytanixMap map = activity.cards.get(position);
		// Key 711 must hold a drawable id, and the row background must be a GradientDrawable,
		// because the color from key 766 is set on it by cast.
		holder.iconIv.setImageResource((int) map.getLong(711));
		((GradientDrawable) holder.rootLayout.getBackground()).setColor((int) map.getLong(766));
		// A key 3 value of 0 shows the money text, 1 shows the tag icon, and any other value hides
		// both. WalletBuscardMangeActivity stores each card's index there, so only its first two
		// cards show either view.
		holder.moneyTv.setVisibility(map.getLong(3) == 0 ? View.VISIBLE : View.GONE);
		holder.tagIv.setVisibility(map.getLong(3) == 1 ? View.VISIBLE : View.GONE);
		holder.titleTv.setText(map.getString(256));
		holder.descTv.setText(map.getString(17));
		holder.numberTv.setText(map.getString(2818));

		return convertView;
	}

}
