/*
 * Feeds the discount list of a CardDiscountFragment from an in-memory list of CytanixMap rows that
 * starts empty. getView inflates the discount row layout only when no view is offered for reuse.
 * It stores the found icon, name, count and date views in a CardDiscountViewHolder kept as the
 * row's tag. The fragment creates one adapter per view and clears it when the view goes away.
 */
package com.cytanix.app.ticket.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 折扣列表适配器
 * 
 */
class CardDiscountAdapter extends BaseAdapter {

	final CardDiscountFragment fragment;
	
	private LayoutInflater inflater;
	private ArrayList<CytanixMap> items;
	
	public CardDiscountAdapter(CardDiscountFragment fragment) {
		this.fragment = fragment;
		// Reads the fragment's activity field, so construction must happen after attachment; the
		// fragment does it in onCreateView.
		this.inflater = fragment.activity.getLayoutInflater();
		this.items = new ArrayList<CytanixMap>();
	}

	public CytanixMap getItemAt(int position) {
		// Throws IndexOutOfBoundsException for positions outside the list.
		return items.get(position);
	}
	
	public void clear() {
		items.clear();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		CardDiscountViewHolder holder;
		if (contentView == null) {
			// attachToRoot is false because the ListView adds returned rows itself; parent is
			// still passed so the row's layout params apply.
			contentView = inflater.inflate(R.layout.listitem_card_discount, parent, false);
			
			holder = new CardDiscountViewHolder(this);
			holder.iconView = (ImageView) contentView.findViewById(R.id.icon_iv);
			holder.nameView = (TextView) contentView.findViewById(R.id.name_tv);
			holder.countView = (TextView) contentView.findViewById(R.id.count_tv);
			holder.dateView = (TextView) contentView.findViewById(R.id.date_tv);
			
			contentView.setTag(holder);
		} else {
			// Reused rows already hold their holder in the tag, which skips the child lookups.
			holder = (CardDiscountViewHolder) contentView.getTag();
		}
		
		return contentView;
	}

}
