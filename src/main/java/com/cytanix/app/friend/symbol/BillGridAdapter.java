/*
 * Backs a grid of bill records, each a CytanixMap: setBills replaces the adapter's own list and a
 * mark, and getView turns each record into an icon, a label and a count. The species read from key
 * 786 drives three lookups: the icon, the label text and the count badge background. The caller's
 * mark picks whether the count comes from key 1677 or key 1678.
 */
package com.cytanix.app.friend.symbol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.constant.AttributeConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BillGridAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private ArrayList<CytanixMap> bills;
	/**
	 * 0 selects the count under key 1677, any other value the one under key 1678; only setBills
	 * sets it.
	 */
	private int billType;
	
	/**
	 * Maps four ten-wide species ranges to badge drawables and returns 0 for anything else, e.g.
	 * 870 falls in 864–873 and gets bg_round_symbol_02, while 858 gets 0.
	 */
	private int getBackgroundRes(int species) {
		if (848 <= species && species <= 857)
			return R.drawable.bg_round_symbol_01;
		else if (864 <= species && species <= 873)
			return R.drawable.bg_round_symbol_02;
		else if (880 <= species && species <= 889)
			return R.drawable.bg_round_symbol_03;
		else if (896 <= species && species <= 905)
			return R.drawable.bg_round_symbol_04;
		return 0;
	}
	
	/**
	 * Uses the same four ranges as getBackgroundRes to pick a default icon drawable, and 0 outside
	 * them.
	 */
	private int getIconRes(int species) {
		if (848 <= species && species <= 857)
			return R.drawable.ic_symbol_fate_default;
		else if (864 <= species && species <= 873)
			return R.drawable.ic_symbol_neighbour_default;
		else if (880 <= species && species <= 889)
			return R.drawable.ic_symbol_partner_default;
		else if (896 <= species && species <= 905)
			return R.drawable.ic_symbol_relative_default;
		return 0;
	}
	
	public BillGridAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		bills = new ArrayList<CytanixMap>();
	}

	public CytanixMap getBill(int position) {
		return bills.get(position);
	}
	
	public void setBills(ArrayList<CytanixMap> bills, int mark) {
		// Copies the references into the adapter's own list, so a caller clearing or refilling its
		// list afterwards does not change the grid until setBills runs again.
		this.bills.clear();
		this.bills.addAll(bills);
		this.billType = mark;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return getBill(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup root) {
		BillGridViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_friend_symbol_show, root, false);
			holder = new BillGridViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			convertView.setTag(holder);
		} else {
			holder = (BillGridViewHolder) convertView.getTag();
		}
		CytanixMap bill = getBill(position);
		
		int species = (int) bill.getLong(786);
		// The loader is keyed by the code CodeUtil derives from the species and is passed the
		// range's default drawable.
		long guid = CodeUtil.getRealFishCode(species);
		CytanixApp.getInfoLoader().setIcon(holder.icon, guid, getIconRes(species));
		String labelName = AttributeConstant.getSymbolLabelWithSpecies(species);
		if (DataUtil.isNotEmpty(labelName)) {
			holder.nameView.setText(labelName + "符");
		}
		
		int count;
		if (billType == 0) {
			count = (int) bill.getLong(1677);
		} else {
			count = (int) bill.getLong(1678);
		}
		holder.countView.setText(count + "");
		int bgRes = getBackgroundRes(species);
		// Species outside every range still get a badge, the first range's drawable.
		if (bgRes != 0) {
			holder.countView.setBackgroundResource(bgRes);
		} else {
			holder.countView.setBackgroundResource(R.drawable.bg_round_symbol_01);
		}
		return convertView;
	}

}
