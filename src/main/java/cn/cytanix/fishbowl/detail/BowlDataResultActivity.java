/*
 * Shows a grid of one account's fish. onCreate reads the account code from the intent and submits
 * an INS_SHOW_BOWL request. FishListCallback later refills fishList with the qualifying records
 * and calls initViews, which builds the grid adapter from prepareItems. Until a successful reply
 * arrives, the grid is not bound and gridView and gridAdapter stay null.
 */
package cn.cytanix.fishbowl.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.nemo.util.SysUtils;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBowl;

import java.util.ArrayList;
import java.util.List;

/**
 * 鱼数据
 */
public class BowlDataResultActivity extends BaseActivity implements View.OnClickListener {
	private GridView gridView;
	private FishGridAdapter gridAdapter;
	List<FishRecord> fishList = new ArrayList<FishRecord>();

	/**
	 * Runs from FishListCallback once fishList is filled. Each call creates a fresh adapter, so a
	 * later reply replaces the grid contents instead of appending to them.
	 */
	final void initViews() {
		View backView = findViewById(ViewIds.back);
		backView.setOnClickListener(this);
		TextView backText = (TextView) findViewById(ViewIds.title);
		backText.setText("鱼缸数据");
		findViewById(ViewIds.title).setOnClickListener(this);
		gridView = (GridView) findViewById(ViewIds.grid);
		gridAdapter = new FishGridAdapter(this, prepareItems());
		gridView.setAdapter(gridAdapter);
	}

	private void loadFishes(long oAccountCode) {
		CytanixMap request = new CytanixMap();
		// The account code goes under key 5 together with two fixed entries, and the reply is
		// handled asynchronously by FishListCallback.
		request.put(704, 2L);
		request.put(-30432, 3L);
		request.put(5, oAccountCode);
		BaseApp.getEngineLoader().submit(1, InsBowl.INS_SHOW_BOWL, request, new FishListCallback(this));
	}

	public static void start(Context context, long accountCode) {
		Intent detailIntent = new Intent(context, BowlDataResultActivity.class);
		detailIntent.putExtra("intent_cur_account_code", accountCode);
		context.startActivity(detailIntent);
	}

	/**
	 * 填充每条鱼的图标
	 */
	private ArrayList<FishRecord> prepareItems() {
		// After the toast, an empty list still yields an empty adapter, so the grid simply shows
		// nothing.
		if (fishList.size() == 0) {
			ToastUtil.toast("您还没有鱼");
		}
		ArrayList<FishRecord> temps = new ArrayList<FishRecord>();
		for (int i = 0; i < fishList.size(); i++) {
			FishRecord fishItem = fishList.get(i);
			// Overwrites each record's rank with an icon resource chosen from its level and
			// account code; FishGridAdapter shows rank as the row image, so records must pass
			// through here first. The same objects go into the new list, so the entries in
			// fishList are changed as well.
			fishItem.rank = FishTypes.getFishIconRes(fishItem.level, fishItem.accountCode);
			temps.add(fishItem);
		}
		return temps;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.back) {
			finish();
		} else if (view.getId() == ViewIds.title) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityBowlGrid);
		long accountCode = getIntent().getLongExtra("intent_cur_account_code", 0L);
		loadFishes(accountCode);
		// Logs the name of the process found for the current pid, under a fixed tag.
		DebugUtil.printd("NoticeActivity", "onCreate, processName:" + SysUtils.getProcessName(this, android.os.Process.myPid()));
	}
}
