/*
 * Backs the bank record list. setItems copies the given records, sorts them newest first by key
 * 1689 and marks month headers in the same maps before it notifies the list. getView recycles rows
 * through a WeelBankViewHolder kept in each row's tag. It stores the bound record in the holder,
 * so the one shared WeelBankItemClickListener can open it in a WeelBankDialog. activity, bankType
 * and detailDialog are package-visible so that the listener can reach them.
 */
package com.cytanix.app.weel.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WeelBankAdapter extends BaseAdapter {

	WeelBankMainActivity activity;
	
	/**
	 * One listener serves every row; it finds the clicked record through the holder in the view's
	 * tag.
	 */
	View.OnClickListener itemClickListener = new WeelBankItemClickListener(this);
	
	private ArrayList<CytanixMap> items;
	/**
	 * Created by the click listener on first use and then reused for later clicks.
	 */
	WeelBankDialog detailDialog;
	int bankType;
	
	/**
	 * context is cast, so it must be a WeelBankMainActivity, or a ClassCastException is thrown.
	 */
	public WeelBankAdapter(Context context, int bankType) {
		this.activity = (WeelBankMainActivity) context;
		this.items = new ArrayList<CytanixMap>();
		this.bankType = bankType;
	}
	
	/**
	 * Writes a header flag (643) and label (129) into the shared maps. The label is "本月" for the
	 * current month and "N月" for others. A header starts only when the year and month differ from
	 * the previous row's, and lastMonth 0 makes the first row always a header.
	 */
	private void markMonthHeaders() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		// Year and month are compared as one yyyyMM integer, so two rows share a header only if
		// both match.
		int thisMonth = Integer.valueOf(sdf.format(new Date()));
		int lastMonth = 0;
		CytanixMap item;
		for (int i = 0; i < items.size(); i++) {
			item = items.get(i);
			// Key 1689 holds seconds; multiplying by 1000 gives the milliseconds Date expects.
			long time = item.getLong(1689) * 1000l;
			int currentMonth = Integer.valueOf(sdf.format(new Date(time)));
			if (thisMonth == currentMonth) {
				if (lastMonth != currentMonth) {
					item.put(643, true);
					item.put(129, "本月");
					lastMonth = thisMonth;
				} else {
					item.put(643, false);
				}
			} else {
				if (lastMonth != currentMonth) {
					item.put(643, true);
					// % 100 keeps the two month digits of yyyyMM, so the label has no leading
					// zero: month 03 becomes "3月".
					item.put(129, currentMonth % 100 + "月");
					lastMonth = currentMonth;
				} else {
					item.put(643, false);
				}
			}
		}
	}
	
	public void setItems(ArrayList<CytanixMap> myLastContactLogs) {
		items.clear();
		// The caller's list is copied, so later sorting and header marks do not reorder it, though
		// the maps themselves are shared.
		if (myLastContactLogs != null) items.addAll(myLastContactLogs);
		
		// Headers must be marked after sorting, because each row is compared with the row above
		// it.
		items = WeelUtils.sortByTimeDescending(items);
		markMonthHeaders();
		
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeelBankViewHolder holder;
		if (convertView == null) {
			holder = new WeelBankViewHolder(this);
			// Inflated without a parent, so the row is not attached here; the ListView attaches
			// what getView returns.
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_weel_bank, null);
			// The listener and holder are set only when a row is first made; recycled rows reuse
			// both.
			convertView.setOnClickListener(itemClickListener);
			holder.headIcon = (ImageView) convertView.findViewById(R.id.listitem_weelbank_head_iv);
			holder.tagIcon = (ImageView) convertView.findViewById(R.id.listitem_weelbank_tag_iv);
			holder.typeNameView = (TextView) convertView.findViewById(R.id.listitem_weelbank_typename_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.listitem_weelbank_time_tv);
			holder.weightView = (TextView) convertView.findViewById(R.id.listitem_weelbank_weight_tv);
			holder.monthView = (TextView) convertView.findViewById(R.id.listitem_weelbank_month_tv);
			convertView.setTag(holder);
		} else {
			holder = (WeelBankViewHolder) convertView.getTag();
		}
		
		CytanixMap item = items.get(position);
		// Rebinding the record on every call makes a click on a recycled row open the record now
		// shown, not an earlier one.
		holder.record = item;
		
		// The row icon comes from key 290 and the name from key 677; the dialog uses these two
		// keys the other way round.
		CytanixApp.getInfoLoader().setIcon(holder.headIcon, item.getLong(290), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.typeNameView, item.getLong(677), 0.0F);
		
		// Records from today show HH:mm and older ones show MM-dd, judged by comparing yyyyMMdd
		// strings.
		if (WeelUtils.formatTime("yyyyMMdd", new Date().getTime()).equals(WeelUtils.formatTime("yyyyMMdd", item.getLong(1689) * 1000l))) {
			holder.timeView.setText(WeelUtils.formatTime("HH:mm", item.getLong(1689) * 1000l));
		} else {
			holder.timeView.setText(WeelUtils.formatTime("MM-dd", item.getLong(1689) * 1000l));
		}
		// Integer division drops the remainder, so a value of 2999 shows as "2g".
		holder.weightView.setText(item.getLong(4866) / 1000l + "g");
		
		if (item.getBoolean(643)) {
			holder.monthView.setVisibility(View.VISIBLE);
			holder.monthView.setText(item.getString(129));
		} else {
			// Setting GONE explicitly keeps a recycled row from showing a header left over from
			// its last record.
			holder.monthView.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
