/*
 * Shows the current account's gift summary and links to the address, collection, gift and order
 * lists. It shows the header avatar and name, plus counters for gifts and orders. Each load method
 * packs request parameters into a CytanixMap and passes them to submit, with a callback that is
 * given this activity. updateCount is where a named counter reaches its TextView. The balance and
 * gift counts are requested once, from onCreate through initViews. Records and pending orders are
 * requested again on every onResume, so they refresh when the user comes back from a list screen.
 */
package com.cytanix.app.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGift;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.gift.address.GiftAddressListActivity;
import com.cytanix.app.gift.order.GiftCollectionListActivity;
import com.cytanix.app.gift.order.GiftMineListActivity;
import com.cytanix.app.gift.order.GiftOrderListActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GiftBankActivity extends GiftBaseActivity {

	TextView fishTv;// 鱼干数
	TextView mycollectionTv;// 我的收藏数
	private TextView growingTv;// 进行中数
	private TextView growupTv;// 完成数
	private TextView sippingTv;
	private TextView receiptTv;
	private TextView evaluateTv;
	
	private final String keyGrowing = "growing";
	private final String keyGrowup = "growup";
	private final String keySipping = "sipping";
	private final String keyReceipt = "receipt";
	private final String keyEvaluate = "evaluate";
	LongSparseArray<CytanixMap> giftMap;
	
	/**
	 * Matches the key to a TextView by string equality: an unknown key changes nothing, and a null
	 * key throws from equals. The unbraced inner if/else for keySipping is complete, so the next
	 * else pairs with the key test and not with count != 0. The growing and grown-up counts always
	 * show their number, even 0. The sipping, receipt and evaluate badges are hidden at 0:
	 * updateCount(keySipping, 3) shows "3", while updateCount(keySipping, 0) sets the view to
	 * GONE.
	 */
	void updateCount(String key, int count) {
		if (key.equals(keyGrowing))
			growingTv.setText(count + "");
		else if (key.equals(keyGrowup))
			growupTv.setText(count + "");
		else if (key.equals(keySipping))
			if (count != 0) {
				sippingTv.setVisibility(View.VISIBLE);
				sippingTv.setText(count + "");
			} else {
				sippingTv.setVisibility(View.GONE);
			}
		else if (key.equals(keyReceipt)) {
			if (count != 0) {
				receiptTv.setVisibility(View.VISIBLE);
				receiptTv.setText(count + "");
			} else {
				receiptTv.setVisibility(View.GONE);
			}
		} else if (key.equals(keyEvaluate)) {
			if (count != 0) {
				evaluateTv.setVisibility(View.VISIBLE);
				evaluateTv.setText(count + "");
			} else {
				evaluateTv.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		giftMap = new LongSparseArray<CytanixMap>();
		setContentView(R.layout.activity_gift_bank);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On first launch this runs right after onCreate, so opening the screen sends all four
		// requests; after that, only these two repeat each time the activity returns to the front.
		loadRecords();
		loadPendingOrders();
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("我的账户");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		// The avatar and name come from the app-wide info loader, keyed by the current account
		// code.
		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.gift_bank_head_iv), mApplication.getAccountCode());
		CytanixApp.getInfoLoader().setName((TextView) findViewById(R.id.gift_bank_name_tv), mApplication.getAccountCode(), 0);
		fishTv = (TextView) findViewById(R.id.gift_bank_fish_tv);
		findViewById(R.id.gift_bank_address).setOnClickListener(this);
		findViewById(R.id.gift_bank_mycollection_rlyt).setOnClickListener(this);
		mycollectionTv = (TextView) findViewById(R.id.gift_bank_mycollection_tv);
		findViewById(R.id.gift_bank_allgift).setOnClickListener(this);
		findViewById(R.id.gift_bank_growing_llyt).setOnClickListener(this);
		growingTv = (TextView) findViewById(R.id.gift_bank_growing_tv);
		findViewById(R.id.gift_bank_growup_llyt).setOnClickListener(this);
		growupTv = (TextView) findViewById(R.id.gift_bank_growup_tv);
		
		findViewById(R.id.gift_bank_allorder).setOnClickListener(this);
		findViewById(R.id.gift_bank_sipping).setOnClickListener(this);
		sippingTv = (TextView) findViewById(R.id.gift_bank_sipping_tv);
		findViewById(R.id.gift_bank_receipt).setOnClickListener(this);
		receiptTv = (TextView) findViewById(R.id.gift_bank_receipt_tv);
		
		// These two requests go out only here, once per activity instance, because initViews is
		// called from onCreate alone. The TextViews are looked up above, before the requests are
		// sent.
		loadBankInfo();
		loadCounts();
	}

	private void loadBankInfo() {
		CytanixMap params = new CytanixMap();
		// Key 5 carries the current account code here and in loadCounts; loadPendingOrders and
		// loadRecords send no account key.
		params.put(5, mApplication.getAccountCode());
		params.put(739, 0L);
		params.put(-30432, 2L);
		submit(2, InsWeel.WEEL_GETSETTLE, params, new BankBalanceCallback(this));
	}

	private void loadCounts() {
		CytanixMap params = new CytanixMap();
		params.put(5, mApplication.getAccountCode());
		params.put(-30432, 3L);
		params.put(659, 0L);
		submit(2, InsGift.GIFT_LOAD_MINE, params, new BankGrowingCallback(this));
	}
	
	private void loadPendingOrders() {
		CytanixMap params = new CytanixMap();
		params.put(-30432, 2L);
		params.put(659, 0L);
		submit(2, InsGift.GIFT_LOAD_LIST_ORDER, params, new BankSippingCallback(this));
	}
	
	protected void loadRecords() {
		CytanixMap params = new CytanixMap();
		params.put(-30432, 2L);
		params.put(659, 0L);
		submit(2, InsGift.GIFT_LOAD_COLLECTION, params, new BankCountCallback(this));
	}

	@Override
	public void onClick(View v) {
		// For GiftMineListActivity, "type" is -1 for all gifts, 0 for the in-progress list and 1
		// for the finished list, matching the growing and grown-up counters. For
		// GiftOrderListActivity, "gift_type" is 2 for all orders, 0 for sipping and 1 for receipt.
		switch (v.getId()) {
			case R.id.gift_bank_address:
				startActivity(new Intent(GiftBankActivity.this, GiftAddressListActivity.class));
				break;
			case R.id.gift_bank_mycollection_rlyt:
				startActivity(new Intent(GiftBankActivity.this, GiftCollectionListActivity.class));
				break;
			case R.id.gift_bank_allgift: {
				Intent intent = new Intent(GiftBankActivity.this, GiftMineListActivity.class);
				intent.putExtra("type", -1);
				startActivity(intent);
			}
				break;
			case R.id.gift_bank_growing_llyt: {
				Intent intent = new Intent(GiftBankActivity.this, GiftMineListActivity.class);
				intent.putExtra("type", 0);
				startActivity(intent);
			}
				break;
			case R.id.gift_bank_growup_llyt: {
				Intent intent = new Intent(GiftBankActivity.this, GiftMineListActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
			}
				break;
			case R.id.gift_bank_allorder: {
				Intent intent = new Intent(GiftBankActivity.this, GiftOrderListActivity.class);
				intent.putExtra("gift_type", 2);
				startActivity(intent);
			}
				break;
			case R.id.gift_bank_sipping: {
				Intent intent = new Intent(GiftBankActivity.this, GiftOrderListActivity.class);
				intent.putExtra("gift_type", 0);
				startActivity(intent);
			}
				break;
			case R.id.gift_bank_receipt: {
				Intent intent = new Intent(GiftBankActivity.this, GiftOrderListActivity.class);
				intent.putExtra("gift_type", 1);
				startActivity(intent);
			}
				break;
			case R.id.app_common_bar_left_iv:
				// finish() does not return early; control still reaches super.onClick below.
				finish();
				break;
		}
		// Runs for every click, including the back button, after the screen-specific handling
		// above.
		super.onClick(v);
	}

}
