/*
 * Shows the detail screen for one fish type. start packs the type and a history total into the
 * launching intent. onCreate reads them back, fills the title and header views from FishTypes, and
 * attaches a HistoryAdapter that fetches that type's history records itself. updateHeader relies
 * on both fields, so onCreate reads the intent before calling it.
 */
package cn.cytanix.fishbowl.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.nemo.util.base.BaseActivity;

public class BowlDataDetailActivity extends BaseActivity {

	private int fishType;
	private long historyTotal;
	private ListView listView;
	private HistoryAdapter historyAdapter;

	/**
	 * Both extras are read with a default of 0, so a launch that skips this helper shows type 0
	 * with a total of 0.
	 */
	public static void start(Context context, int fishType, long historyTotal) {
		Intent intent = new Intent(context, BowlDataDetailActivity.class);
		intent.putExtra("bowl_fish_type_key", fishType);
		intent.putExtra("bowl_fish_history_total_key", historyTotal);
		context.startActivity(intent);
	}

	protected void updateHeader() {
		TextView titleView = (TextView) findViewById(ViewIds.detailTitle);
		TextView scoreView = (TextView) findViewById(ViewIds.detailScore);
		TextView descView = (TextView) findViewById(ViewIds.detailDesc);
		titleView.setText(FishTypes.getTotalLabel(fishType));
		descView.setText(FishTypes.getFishDescription(fishType));
		// Concatenating with an empty string gives the long's decimal text, e.g. 1500 becomes
		// "1500".
		scoreView.setText("" + historyTotal);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityDataDetail);
		fishType = getIntent().getIntExtra("bowl_fish_type_key", 0);
		historyTotal = getIntent().getLongExtra("bowl_fish_history_total_key", 0L);
		findViewById(ViewIds.back).setOnClickListener(new FinishClickListener(this));
		TextView textView = (TextView) findViewById(ViewIds.title);
		textView.setText(FishTypes.getFishDataTitle(fishType));
		listView = (ListView) findViewById(ViewIds.historyList);
		listView.setScrollingCacheEnabled(false);
		updateHeader();
		// The adapter submits its request in its constructor, so the list starts empty and fills
		// asynchronously after setAdapter.
		historyAdapter = new HistoryAdapter(this, fishType);
		listView.setAdapter(historyAdapter);
	}
}
