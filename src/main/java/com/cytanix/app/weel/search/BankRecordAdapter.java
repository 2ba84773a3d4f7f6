/*
 * Shows bank records in a list, one row per record with an icon, a type name, a month-day date, a
 * weight in grams and an optional month header. setData copies the values of a LongSparseArray in
 * key order, then markMonthHeaders writes a header flag under key 643 and a label under key 129
 * into each record map. getView reads those two keys back, so marking has to run before the list
 * is drawn. Times under key 1689 are read as seconds and multiplied by 1000 to get milliseconds.
 */
package com.cytanix.app.weel.search;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BankRecordAdapter extends BaseAdapter {

	private CytanixActivity activity;
	private ArrayList<CytanixMap> items;

	/**
	 * The Context is cast to CytanixActivity, so the adapter has to be built from one or the cast
	 * throws ClassCastException.
	 */
	public BankRecordAdapter(Context context) {
		activity = (CytanixActivity) context;
		items = new ArrayList<CytanixMap>();
	}

	/**
	 * Formats a millisecond time as MM-dd in the default time zone and locale, building a new
	 * SimpleDateFormat on each call.
	 */
	private String formatDate(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		return "" + sdf.format(new Date(time));
	}

	// 每个月的第一条记录标记为月份标题
	private void markMonthHeaders() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		long now = new Date().getTime();
		// Months are compared as yyyyMM integers (year times 100 plus month), so the same month
		// number in two different years stays distinct.
		int nowMonth = Integer.valueOf(sdf.format(now));
		// Zero never matches a formatted year and month, so the first row always becomes a header.
		int lastTime = 0;
		// A header goes only on a row whose month differs from the previous row's month, so rows
		// are expected to be grouped by month in key order.
		for (int i = 0; i < items.size(); i++) {
			CytanixMap entity = items.get(i);
			long time = entity.getLong(1689) * 1000L;
			int month = Integer.valueOf(sdf.format(new Date(time)));
			// The current month is labelled 本月; any other month gets its number without the year,
			// e.g. a yyyyMM value ending in 11 gives 11 % 100 = 11, shown as 11月.
			if (nowMonth == month) {
				if (lastTime != month) {
					entity.put(643, true);
					entity.put(129, "本月");
					lastTime = nowMonth;
				} else {
					// Every row gets the flag written one way or the other, so getView always
					// finds a value at key 643.
					entity.put(643, false);
				}
			} else {
				if (lastTime != month) {
					entity.put(643, true);
					entity.put(129, month % 100 + "月");
					lastTime = month;
				} else {
					entity.put(643, false);
				}
			}
		}
	}

	/**
	 * Replaces all rows with the array's values in ascending key order, which is the order valueAt
	 * follows. A null array leaves the list empty and skips header marking; the list is refreshed
	 * in both cases.
	 */
	public void setData(LongSparseArray<CytanixMap> data) {
		items.clear();
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				items.add(data.valueAt(i));
			}
			markMonthHeaders();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		BankViewHolder holder;
		// A new row inflates the layout and stores its holder in the tag; a recycled row takes the
		// holder back from the tag and skips findViewById.
		if (convertView == null) {
			holder = new BankViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_weel_bank, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.listitem_weelbank_head_iv);
			holder.typeName = (TextView) convertView.findViewById(R.id.listitem_weelbank_typename_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.listitem_weelbank_time_tv);
			holder.weightText = (TextView) convertView.findViewById(R.id.listitem_weelbank_weight_tv);
			holder.monthText = (TextView) convertView.findViewById(R.id.listitem_weelbank_month_tv);
			convertView.setTag(holder);
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}

		CytanixMap entity = items.get(position);
		// Icon and type name are looked up through the app's info loader by the ids under keys 290
		// and 677, with ic_default passed for the icon.
		CytanixApp.getInfoLoader().setIcon(holder.icon, entity.getLong(290), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.typeName, entity.getLong(677), 0.0F);
		holder.timeText.setText(formatDate(entity.getLong(1689) * 1000L));
		// Integer division by 1000 drops the remainder, e.g. 2500 shows as 2g.
		holder.weightText.setText(entity.getLong(4866) / 1000L + "g");

		// Visibility is set in both branches because a recycled row may still show a header from
		// an earlier position.
		if (entity.getBoolean(643)) {
			holder.monthText.setVisibility(View.VISIBLE);
			holder.monthText.setText(entity.getString(129));
		} else {
			holder.monthText.setVisibility(View.GONE);
		}

		return convertView;
	}

}
