/*
 * Loads the account's gifts each time the screen resumes, keys them, and filters them by the
 * "type" extra. The adapter then gets both the filtered list and a keyed copy of it. The adapter's
 * refresh listener runs the same load, so changes made from a row reload everything.
 */
package com.cytanix.app.gift.order;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.app.gift.GiftListAdapter;
import com.cytanix.app.gift.RefreshListener;
import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 我的鱼崽: the own gifts, all of them ("type" -1), the growing ones (0) or the grown-up ones (1).
 */
public class GiftMineListActivity extends GiftBaseActivity {

	/**
	 * This comes from the intent, defaulting to -1 when absent, and is passed to
	 * GiftUtil.filterByState.
	 */
	private int type;
	private GiftListAdapter adapter;
	private View noneLayout;
	/**
	 * This holds the last load's gifts by key, and it is cleared at the start of every load.
	 */
	private LongSparseArray<CytanixMap> giftMap = new LongSparseArray<CytanixMap>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_common_list);
		type = getIntent().getIntExtra("type", -1);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("我的鱼崽");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.gift_common_list_add_tv).setVisibility(View.GONE);
		findViewById(R.id.gift_common_list_tv).setVisibility(View.GONE);
		noneLayout = findViewById(R.id.gift_common_list_none_llyt);

		ListView listView = (ListView) findViewById(R.id.gift_common_list_listview);
		listView.setScrollingCacheEnabled(false);
		adapter = new GiftListAdapter(this, listView, 0);
		// Whatever the adapter triggers through refresh causes a full reload.
		adapter.setRefreshListener(new RefreshListener() {
			@Override
			public void refresh() {
				loadGifts();
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first load also happens here, since onCreate does not load; returning to the screen
		// always refetches.
		loadGifts();
	}

	private void loadGifts() {
		// Clearing first means a reply never mixes with gifts from an earlier load.
		giftMap.clear();
		// The current account code is sent, with these fixed arguments as they stand.
		submitGiftReceive(mApplication.getAccountCode(), 3, 0L, 0, new EngineCallback() {

			@Override
			public void callbackProcess(int code, CytanixMap result) {
				if ((code == 0 || code == 65637) && result != null) {
					giftMap = giftUtil.toKeyedArray(giftMap, result.getList_CytanixMap(651));
					ArrayList<CytanixMap> gifts = GiftUtil.filterByState(giftMap, type);
					adapter.setSourceItems(gifts);
					// The keyed copy is built fresh (null input) from the filtered list only.
					adapter.setItems(giftUtil.toKeyedArray(null, gifts));
					noneLayout.setVisibility(gifts.size() == 0 ? View.VISIBLE : View.GONE);
				} else {
					toast("下载我的鱼崽失败", code);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
		super.onClick(v);
	}

}
