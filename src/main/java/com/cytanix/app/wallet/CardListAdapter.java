/*
 * Binds cards the same way as BuscardManageAdapter, but over a list handed in at construction and
 * for any CytanixActivity. Each bound row also gets a CardClickListener that carries that row's
 * map. Clicks reach the screen through the row layout's own listener, since the ListView rows
 * themselves are disabled.
 */
package com.cytanix.app.wallet;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CardListAdapter extends BaseAdapter {

	/**
	 * Held by reference, so the caller's later changes show after notifyDataSetChanged; null is
	 * treated as empty.
	 */
	private ArrayList<CytanixMap> cards;
	/**
	 * Package-visible so CardClickListener can reach it; for clicks to work, it must be a
	 * WalletBlueToothAllCardListActivity.
	 */
	CytanixActivity activity;

	public CardListAdapter(CytanixActivity activity, ArrayList<CytanixMap> cards) {
		super();
		this.cards = cards;
		this.activity = activity;
	}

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
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int position) {
		// A null or empty list yields a fresh empty map instead of throwing; otherwise position
		// must be in range.
		return cards == null || cards.size() == 0 ? new CytanixMap() : cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardViewHolder holder;
		if (convertView == null) {
			holder = new CardViewHolder(this);
			// Uses the same row layout and view ids as the bus card manage screen.
			convertView = View.inflate(activity, R.layout.listitem_wallet_buscard_manage, null);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_rlyt);
			holder.iconIv = (ImageView) convertView.findViewById(R.id.item_iv);
			holder.titleTv = (TextView) convertView.findViewById(R.id.item_title_tv);
			holder.descTv = (TextView) convertView.findViewById(R.id.item_tv);
			holder.numberTv = (TextView) convertView.findViewById(R.id.item_number_tv);
			holder.moneyTv = (TextView) convertView.findViewById(R.id.item_money_tv);
			holder.tagIv = (ImageView) convertView.findViewById(R.id.item_tag_iv);
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}

		CytanixMap map = cards.get(position);
		holder.iconIv.setImageResource((int) map.getLong(711));
		((GradientDrawable) holder.rootLayout.getBackground()).setColor((int) map.getLong(766));
		// Same key 3 rule: 0 shows the money text, 1 shows the tag icon, and other values show
		// neither.
		holder.moneyTv.setVisibility(map.getLong(3) == 0 ? View.VISIBLE : View.GONE);
		holder.tagIv.setVisibility(map.getLong(3) == 1 ? View.VISIBLE : View.GONE);
		holder.titleTv.setText(map.getString(256));
		holder.descTv.setText(map.getString(17));
		holder.numberTv.setText(map.getString(2818));

		// A new listener is set on every bind, replacing the one from the row's previous position,
		// so a recycled row acts on its current map.
		holder.rootLayout.setOnClickListener(new CardClickListener(this, map));

		return convertView;
	}

}
