/*
 * Lists the account's orders filtered by the "gift_type" extra. Each reply row holds the order as
 * a nested map under 651. The text adapter and the orders list stay index-parallel, so a tap and a
 * long press find the order by position. A tap opens the delivery page; a long press builds a
 * confirm dialog that either confirms receipt or deletes the order, depending on the order's
 * state. Both paths reload the list on success.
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

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.mall.model.GiftModel;
import com.cytanix.heshan.jingwu.app.R;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

/**
 * 我的订单: the gift orders, waiting to be sent ("gift_type" 0), waiting to be received (1) or all
 * (2). A tap shows the delivery; a long press confirms receipt or deletes the order.
 */
public class GiftOrderListActivity extends GiftBaseActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	/**
	 * This defaults to 2 when the extra is absent.
	 */
	private int giftType;
	/**
	 * This stays parallel to the adapter rows; it is replaced on every load.
	 */
	private ArrayList<CytanixMap> orders = new ArrayList<CytanixMap>();
	private ArrayAdapter<String> adapter;
	private View noneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_common_list);
		giftType = getIntent().getIntExtra("gift_type", 2);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("我的订单");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.gift_common_list_add_tv).setVisibility(View.GONE);
		findViewById(R.id.gift_common_list_tv).setVisibility(View.GONE);
		noneLayout = findViewById(R.id.gift_common_list_none_llyt);

		ListView listView = (ListView) findViewById(R.id.gift_common_list_listview);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		loadOrders();
	}

	/**
	 * Runs from onCreate and again after each successful long-press action.
	 */
	final void loadOrders() {
		submitGiftHide(2, 0L, 0, new EngineCallback() {

			@Override
			public void callbackProcess(int code, CytanixMap result) {
				if ((code == 0 || code == 65637) && result != null) {
					// The order itself is the nested map under 651; its 682 is the order state.
					orders = GiftUtil.filterByNestedValue(result.getList_CytanixMap(651), giftType == 2 ? -1 : giftType);
					adapter.clear();
					for (CytanixMap item : orders) {
						CytanixMap order = item.getCytanixMap(651);
						// A missing nested map gives state -1 and order code 0.
						long state = order == null ? -1 : order.getLong(682);
						// States 0 and 1 get their own labels, and any other value, -1 included,
						// shows "已完成"; for example, order 88 in state 1 shows "订单 88  待收货".
						adapter.add("订单 " + (order == null ? 0 : order.getLong(48)) + "  "
								+ (state == 0 ? "待发货" : state == 1 ? "待收货" : "已完成"));
					}
					noneLayout.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
				} else {
					toast("获取订单失败", code);
				}
			}
		});
	}

	/**
	 * Returns 0 when the row has no nested order map.
	 */
	private long orderCode(int position) {
		CytanixMap order = orders.get(position).getCytanixMap(651);
		return order == null ? 0 : order.getLong(48);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MallUrls.openGift(this, GiftModel.GIFT_MODEL_LOGISTICS, orderCode(position));
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap order = orders.get(position).getCytanixMap(651);
		// Only state 1 leads to the receipt question; every other state, or a missing map, leads
		// to delete. The values are final so the click listener can use them.
		final boolean receipt = order != null && order.getLong(682) == 1;
		final long code = orderCode(position);
		final ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint(receipt ? "确认已收到货？" : "删除该订单？");
		dialog.setOkClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// One reload callback serves both actions: on success the list is fetched again,
				// and on failure the code is toasted.
				EngineCallback reload = new EngineCallback() {
					@Override
					public void callbackProcess(int result, CytanixMap map) {
						if (result == 0 || result == 65637) {
							loadOrders();
						} else {
							toast("操作失败", result);
						}
					}
				};
				if (receipt) {
					// Receipt goes through submitGiftDetailById, and delete goes through
					// submitGiftCancel, both with the order's key 48.
					submitGiftDetailById(code, reload);
				} else {
					submitGiftCancel(code, reload);
				}
			}
		});
		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
		// super.onClick still runs after finish.
		super.onClick(v);
	}

}
