/*
 * Lists the bank branches returned by a search, one text row per map, reusing recycled row views
 * through a BranchViewHolder kept in each view's tag.
 */
package com.cytanix.app.wallet.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BranchAdapter extends BaseAdapter {
	private ArrayList<CytanixMap> items;
	private Context context;
	
	public BranchAdapter(Context context, ArrayList<CytanixMap> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// A null list yields an empty map rather than failing; getCount reports 0 in that case, so
		// the list does not normally ask.
		return items == null ? new CytanixMap() : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		BranchViewHolder viewHolder = null;
		if (view == null) {
			viewHolder = new BranchViewHolder(this);
			view = View.inflate(context, R.layout.listitem_wallet_bank_branch, null);
			viewHolder.cardNameView = (TextView) view.findViewById(R.id.card_name_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (BranchViewHolder) view.getTag();
		}
		CytanixMap item = (CytanixMap) getItem(position);
		// Key 5161 is also the key the branch screen checks before accepting a tap, and the key
		// the add-card screen shows as the branch label.
		viewHolder.cardNameView.setText(item.getString(5161));
		return view;
	}
}
