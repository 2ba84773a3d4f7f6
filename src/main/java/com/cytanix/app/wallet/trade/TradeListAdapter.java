/*
 * Backs the trade list. Each appended page is merged into one list, and then every row is
 * re-derived with a trimmed time (key 656), a formatted amount (key 706), a first-of-month flag
 * (key 643) and per-month totals. getView reads those derived keys to show a month header with
 * that month's total above the first row of each month. The derived keys are written into the
 * list's own maps, so they travel with an item when it is passed on.
 */
package com.cytanix.app.wallet.trade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeListAdapter extends BaseAdapter {

	private ArrayList<CytanixMap> items;
	private CytanixActivity context;
	/**
	 * Holds the sum of raw amounts per month key, where the key is the first seven characters of
	 * the trimmed time. prepareItems rebuilds it from scratch each time.
	 */
	private HashMap<String, Long> monthTotals;

	public TradeListAdapter(CytanixActivity context) {
		this.context = context;
		monthTotals = new HashMap<String, Long>();
	}

	private void prepareItems() {
		// Clearing first means the totals are recomputed over the whole list on each append, so no
		// page is counted twice.
		monthTotals.clear();
		if (items == null || items.size() == 0) {
			return;
		}

		for (int i = 0; i < items.size(); i++) {
			CytanixMap item = items.get(i);

			// 643 标记每月第一条，用于显示月份汇总
			if (i == 0) {
				item.put(643, true);
			}

			// 去掉时间中的毫秒部分
			String time = item.getString(5210);
			if (time.contains(".")) {
				time = time.split("\\.")[0];
			}
			item.put(656, time);

			// 格式化金额
			String tempAmout = item.getLong(5203) / 100f + "";
			item.put(706, tempAmout);

			if (i > 0) {
				CytanixMap previous = items.get(i - 1);
				// Compares against the previous item's key 656, which an earlier pass of this loop
				// has already set, so the loop must run in list order.
				if (!previous.getString(656).substring(0, 7).equalsIgnoreCase(time.substring(0, 7))) {
					item.put(643, true);
				} else {
					item.put(643, false);
				}
			}

			// 按年月累计金额
			if (monthTotals.get(time.substring(0, 7)) != null) {
				long total = monthTotals.get(time.substring(0, 7)) + item.getLong(5203);
				monthTotals.put(time.substring(0, 7), total);
			} else {
				monthTotals.put(time.substring(0, 7), item.getLong(5203));
			}
		}
	}

	/**
	 * The first call keeps the passed list itself as the backing list and later calls add to it.
	 * After that, every item is re-derived and the view is refreshed.
	 */
	synchronized public void appendItems(ArrayList<CytanixMap> items) {
		if (this.items == null) {
			this.items = items;
		} else {
			this.items.addAll(items);
		}
		prepareItems();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns an empty map when nothing is loaded, though getCount is zero in that case.
		return items == null ? new CytanixMap() : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TradeViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listitem_wallet_money_list, null);

			holder = new TradeViewHolder(TradeListAdapter.this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.moneyView = (TextView) convertView.findViewById(R.id.money_tv);
			holder.stateView = (TextView) convertView.findViewById(R.id.state_tv);
			holder.topLayout = convertView.findViewById(R.id.top_flyt);
			holder.summaryTimeView = (TextView) convertView.findViewById(R.id.summary_time_tv);
			holder.summaryView = (TextView) convertView.findViewById(R.id.summary_tv);

			convertView.setTag(holder);
		} else {
			holder = (TradeViewHolder) convertView.getTag();
		}

		CytanixMap item = (CytanixMap) getItem(position);

		if (item.getBoolean(643)) {
			holder.topLayout.setVisibility(View.VISIBLE);
			holder.summaryTimeView.setText(DateUtil.getYearMonthStr(DateUtil.getStringToDate(item.getString(656))));
			// The total is the summed stored amount divided by 100, the same scale as each row's
			// amount.
			holder.summaryView.setText("总消费：" + monthTotals.get(item.getString(656).substring(0, 7)) / 100f);
		} else {
			// The header must be cleared here because a recycled row may still show another
			// month's header.
			holder.topLayout.setVisibility(View.GONE);
			holder.summaryTimeView.setText("");
			holder.summaryView.setText("");
		}

		holder.nameView.setText(WalletEngine.describeTradeType(item.getString(5217)));
		holder.timeView.setText(item.getString(656));
		holder.moneyView.setText(item.getString(706));
		holder.stateView.setText(WalletEngine.describeStatus(item.getString(5202), item.getString(5217)));

		return convertView;
	}
}
