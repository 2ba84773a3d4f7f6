/*
 * Main seal screen: it requests seal records, orders them by weekday starting from today, and
 * shows both the weight collected during this visit and the total income. loadData submits a
 * request whose WeelSealMainCallback merges the results into entryMap, flattens them and calls
 * groupByWeekday. That method appends to items, the list the adapter reads. collectEntry sends a
 * collect request for one row; its callback adds to totalWeight through addWeight and calls
 * loadData again. items must exist before loadData runs, so onCreate creates it first.
 */
package com.cytanix.app.weel.seal;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelBaseActivity;
import com.cytanix.app.weel.WeelRequest;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Calendar;

public class WeelSealMainActivity extends WeelBaseActivity {

	/**
	 * Kept across loads and handed to WeelUtils.fillSparseArray on each load; it starts as null.
	 */
	LongSparseArray<CytanixMap> entryMap;

	PullToRefreshBase pullToRefresh;
	RelativeLayout emptyLayout;
	WeelSealAdapter adapter;
	ArrayList<CytanixMap> items;
	TextView allWeightView;
	/**
	 * Sum of the raw amounts collected since the screen opened, shown divided by 1000.
	 */
	private int totalWeight;
	private TextView thisWeightView;
	
	final void loadData() {
		WeelRequest.submitWeelSync(this, new WeelSealMainCallback(this));
	}
	
	void addWeight(int weight) {
		this.totalWeight = this.totalWeight + weight;
		// A zero total leaves the text untouched. For example, 1500 then 2500 give 4000, shown as
		// "4g"; a total of 800 shows "0g" because of integer division.
		if (totalWeight != 0) {
			thisWeightView.setText(totalWeight / 1000 + "g");
		}
	}

	void collectEntry(SealViewHolder holder) {
		// Key 48 of the row's map identifies the entry to flag, and the callback gets the holder
		// so it can update that row.
		submitAccountFlag(holder.map.getLong(48), new WeelSealCollectCallback(this, holder));
	}

	void groupByWeekday(ArrayList<CytanixMap> elements) {
		ArrayList<CytanixMap> monday = null, tuesday = null, Wednesday = null, thursday = null, friday = null, satday = null, sunday = null;
		for (CytanixMap element : elements) {

			// Elements whose key 1675 lies outside 1 to 7 match no case and are left out of items.
			switch ((int) element.getLong(1675)) {// 周数
			case 1:
				if (monday == null) {
					monday = new ArrayList<CytanixMap>();
					// This loop writes the day name at key 643 only on the first element of each
					// day.
					element.put(643, "星期一");
				}
				monday.add(element);
				break;
			case 2:
				if (tuesday == null) {
					tuesday = new ArrayList<CytanixMap>();
					element.put(643, "星期二");
				}
				tuesday.add(element);
				break;
			case 3:
				if (Wednesday == null) {
					Wednesday = new ArrayList<CytanixMap>();
					element.put(643, "星期三");
				}
				Wednesday.add(element);
				break;
			case 4:
				if (thursday == null) {
					thursday = new ArrayList<CytanixMap>();
					element.put(643, "星期四");
				}
				thursday.add(element);
				break;
			case 5:
				if (friday == null) {
					friday = new ArrayList<CytanixMap>();
					element.put(643, "星期五");
				}
				friday.add(element);
				break;
			case 6:
				if (satday == null) {
					satday = new ArrayList<CytanixMap>();
					element.put(643, "星期六");
				}
				satday.add(element);
				break;
			case 7:
				if (sunday == null) {
					sunday = new ArrayList<CytanixMap>();
					element.put(643, "星期天");
				}
				sunday.add(element);
				break;
			}
		}
		// Calendar counts Sunday as 1 through Saturday as 7. Subtracting 1 gives Monday 1 through
		// Saturday 6 and Sunday 0, which is mapped to 7.
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// 转换为星期一为1、星期天为7
		day = day - 1;
		if (day == 0) {			//星期天
			day = 7;
		}
		// Groups are appended starting with today and wrapping round. On a Wednesday, day 3, the
		// order is Wednesday, Thursday, Friday, Saturday, Sunday, Monday, Tuesday. items is not
		// cleared here, so the caller clears it first.
		switch (day) {
		case 1:
			addGroup(monday);
			addGroup(tuesday);
			addGroup(Wednesday);
			addGroup(thursday);
			addGroup(friday);
			addGroup(satday);
			addGroup(sunday);
			break;
		case 2:
			addGroup(tuesday);
			addGroup(Wednesday);
			addGroup(thursday);
			addGroup(friday);
			addGroup(satday);
			addGroup(sunday);
			addGroup(monday);
			break;
		case 3:
			addGroup(Wednesday);
			addGroup(thursday);
			addGroup(friday);
			addGroup(satday);
			addGroup(sunday);
			addGroup(monday);
			addGroup(tuesday);
			break;
		case 4:
			addGroup(thursday);
			addGroup(friday);
			addGroup(satday);
			addGroup(sunday);
			addGroup(monday);
			addGroup(tuesday);
			addGroup(Wednesday);
			break;
		case 5:
			addGroup(friday);
			addGroup(satday);
			addGroup(sunday);
			addGroup(monday);
			addGroup(tuesday);
			addGroup(Wednesday);
			addGroup(thursday);
			break;
		case 6:
			addGroup(satday);
			addGroup(sunday);
			addGroup(monday);
			addGroup(tuesday);
			addGroup(Wednesday);
			addGroup(thursday);
			addGroup(friday);
			break;
		case 7:
			addGroup(sunday);
			addGroup(monday);
			addGroup(tuesday);
			addGroup(Wednesday);
			addGroup(thursday);
			addGroup(friday);
			addGroup(satday);
			break;
		}
	}

	private void addGroup(ArrayList<CytanixMap> data) {
		// A day with no elements has a null list and adds nothing.
		if (data != null) {
			items.addAll(data);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is handled, and clicks are not passed on to the base class.
		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_weel_seal);

		TextView mTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		mTitleTv.setText(R.string.weel_title_seal);

		emptyLayout = (RelativeLayout) findViewById(R.id.weelseal_nothing_rlyt);
		pullToRefresh = (PullToRefreshBase) findViewById(R.id.weel_seal_pulltobase);
		pullToRefresh.setPullDownEnabled(true);
		pullToRefresh.setPullUpEnabled(false);
		pullToRefresh.setOnRefreshListener(new WeelSealRefreshListener(this));

		ListView listView = (ListView) findViewById(R.id.weelseal_lv);
		listView.setScrollingCacheEnabled(false);
		// items is created before the adapter and before loadData, since both use it.
		items = new ArrayList<CytanixMap>();
		adapter = new WeelSealAdapter(this);
		listView.setAdapter(adapter);

		loadData();
		
		thisWeightView = (TextView) findViewById(R.id.weelseal_this_weight);
		addWeight(0);
		
		allWeightView = (TextView) findViewById(R.id.weelseal_all_weight);// 总收益
		// Sums key 698 over items as they stand at this point; the load callback sets this text
		// again after each successful load.
		allWeightView.setText(WeelUtils.sumWeightInKg(items, (short) 698) + "g");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}

}
