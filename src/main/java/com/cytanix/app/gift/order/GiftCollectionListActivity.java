/*
 * Loads the collected gifts once on create and shows one text row per gift. The rows live in a
 * plain string adapter, while the maps stay in collections at the same indexes, which is how a tap
 * finds its gift code. An empty result shows the "none" layout.
 */
package com.cytanix.app.gift.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGift;

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.mall.model.GiftModel;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 我的收藏: the collected gifts; a tap opens the gift's page in the shop.
 */
public class GiftCollectionListActivity extends GiftBaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * This stays parallel to the adapter: row i shows collections.get(i).
	 */
	private ArrayList<CytanixMap> collections = new ArrayList<CytanixMap>();
	private ArrayAdapter<String> adapter;
	private View noneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_common_list);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("我的收藏");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		// The shared list layout's add button and caption are not used here.
		findViewById(R.id.gift_common_list_add_tv).setVisibility(View.GONE);
		findViewById(R.id.gift_common_list_tv).setVisibility(View.GONE);
		noneLayout = findViewById(R.id.gift_common_list_none_llyt);

		ListView listView = (ListView) findViewById(R.id.gift_common_list_listview);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadCollections();
	}

	private void loadCollections() {
		CytanixMap params = new CytanixMap();
		// These parameter values are sent as they stand with the collection request.
		params.put(-30432, 2L);
		params.put(659, 0L);
		submit(2, InsGift.GIFT_LOAD_COLLECTION, params, new EngineCallback() {

			@Override
			public void callbackProcess(int code, CytanixMap result) {
				if ((code == 0 || code == 65637) && result != null) {
					ArrayList<CytanixMap> list = result.getList_CytanixMap(651);
					// A null list becomes empty, so the loop and the size check below always work.
					collections = list == null ? new ArrayList<CytanixMap>() : list;
					// The adapter is cleared first so a reload does not append duplicate rows.
					adapter.clear();
					for (CytanixMap item : collections) {
						// For example, a gift whose key 48 is 12 shows as "鱼崽 12".
						adapter.add("鱼崽 " + item.getLong(48));
					}
					noneLayout.setVisibility(collections.size() == 0 ? View.VISIBLE : View.GONE);
				} else {
					toast("获取收藏失败", code);
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position maps straight into collections, which relies on the parallel order kept
		// above.
		MallUrls.openGift(this, GiftModel.GIFT_MODEL_GIFTDETAIL, collections.get(position).getLong(48));
	}

	@Override
	public void onClick(View v) {
		// super.onClick still runs after finish.
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
		super.onClick(v);
	}

}
