/*
 * Reads the gift code and count from the intent, then fetches the address list and shows its first
 * entry as the delivery address. The address screen (request 1) can replace that choice. Submit
 * sends the gift, the count, the remark and the chosen address's key 48. The address field is the
 * single shared state: any earlier choice guards against being overwritten, and its absence blocks
 * submitting.
 */
package com.cytanix.app.gift.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.app.gift.address.GiftAddressListActivity;
import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 提交订单: exchanges a grown gift ("gift_code", "gift_count") for the ware, sent to the chosen
 * delivery address (the default one at first). Returns RESULT_OK once the order is accepted.
 */
public class GiftSubmitOrderActivity extends GiftBaseActivity {

	private long giftCode;
	private long giftCount;
	private CytanixMap address;

	private TextView nameText;
	private TextView phoneText;
	private TextView addressText;
	private EditText remarkEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_submit_order);
		// Both extras default to 0 when absent.
		giftCode = getIntent().getLongExtra("gift_code", 0);
		giftCount = getIntent().getLongExtra("gift_count", 0);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("提交订单");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.gift_order_address_llyt).setOnClickListener(this);
		findViewById(R.id.gift_order_submit_btn).setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.gift_order_name_tv);
		phoneText = (TextView) findViewById(R.id.gift_order_phone_tv);
		addressText = (TextView) findViewById(R.id.gift_order_address_tv);
		remarkEdit = (EditText) findViewById(R.id.gift_order_remark_et);
		((TextView) findViewById(R.id.gift_order_count_tv)).setText("数量：" + giftCount);

		loadDefaultAddress();
	}

	private void loadDefaultAddress() {
		// The address list is requested with argument 2 as it stands.
		submitOrderStatus(2, new EngineCallback() {

			@Override
			public void callbackProcess(int code, CytanixMap result) {
				// If the user has already picked an address before this reply arrives, the reply
				// is ignored so that choice is kept.
				if ((code == 0 || code == 65637) && result != null && address == null) {
					// After GiftUtil.moveMarkedToFront reorders the list, its first entry is
					// shown; an empty list leaves no address.
					ArrayList<CytanixMap> list = GiftUtil.moveMarkedToFront(result.getList_CytanixMap(651));
					if (list.size() > 0) {
						showAddress(list.get(0));
					}
				}
			}
		});
	}

	/**
	 * This stores the map that submitOrder later reads, as well as filling the three text views.
	 */
	private void showAddress(CytanixMap map) {
		address = map;
		nameText.setText(map.getString(256));
		phoneText.setText(map.getString(4));
		addressText.setText(map.getString(658));
	}

	private void submitOrder() {
		// Without an address, nothing is sent and a prompt is shown.
		if (address == null) {
			toast("请选择收货地址");
			return;
		}
		// The request takes a list of address codes; here it always holds exactly one.
		ArrayList<Long> addressCodes = new ArrayList<Long>();
		addressCodes.add(address.getLong(48));
		// The count is cast to int, and the remark is sent as typed, even if empty.
		submitGiftSend(giftCode, (int) giftCount, 0, remarkEdit.getText().toString(), addressCodes, new EngineCallback() {

			@Override
			public void callbackProcess(int code, CytanixMap result) {
				if (code == 0 || code == 65637) {
					toast("订单已提交");
					// RESULT_OK is set only after a successful reply, before the screen closes.
					setResult(Activity.RESULT_OK);
					finish();
				} else {
					toast("提交订单失败", code);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1 with RESULT_OK and data is handled; the "gift_map" extra is cast to
		// CytanixMap and replaces the current address.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			showAddress((CytanixMap) data.getSerializableExtra("gift_map"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.gift_order_address_llyt:
			Intent intent = new Intent(this, GiftAddressListActivity.class);
			// The address screen is opened with "gift_type" 1, and its result comes back as
			// request 1.
			intent.putExtra("gift_type", 1);
			startActivityForResult(intent, 1);
			break;
		case R.id.gift_order_submit_btn:
			submitOrder();
			break;
		}
		// super.onClick runs for every click, including after finish.
		super.onClick(v);
	}

}
