// Stand-in for the bus-card (BLE transit card) scan screen: scans for card readers for ten seconds and opens the card list of the one tapped.
package com.cytanix.app.wallet;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class WalletBlueToothcardActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	/**
	 * True from the scan's start until one of the guarded stopLeScan calls below; stays false when
	 * the device has no adapter.
	 */
	boolean scanning;
	BluetoothAdapter bluetoothAdapter;
	/**
	 * One callback object serves both startLeScan and stopLeScan, since a scan is stopped by
	 * passing the same callback that started it.
	 */
	BluetoothAdapter.LeScanCallback scanCallback = new ScanCallbackImpl(this);
	DeviceListAdapter deviceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_bluetooth_card);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("蓝牙卡");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		ListView listView = (ListView) findViewById(R.id.bluetooth_device_lv);
		deviceAdapter = new DeviceListAdapter(this);
		listView.setAdapter(deviceAdapter);
		listView.setOnItemClickListener(this);

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter the screen closes; the return keeps startLeScan from running on null.
		if (bluetoothAdapter == null) {
			toast("设备不支持蓝牙");
			finish();
			return;
		}
		scanning = true;
		showLoading(SHOW_WAIT_LOADING);
		bluetoothAdapter.startLeScan(scanCallback);
		// After 10000 ms (ten seconds), ScanStopRunnable runs on the list view's message queue.
		listView.postDelayed(new ScanStopRunnable(this), 10000);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a device ends a running scan before the card list screen opens.
		if (scanning) {
			scanning = false;
			bluetoothAdapter.stopLeScan(scanCallback);
		}
		Intent intent = new Intent(this, WalletBlueToothAllCardListActivity.class);
		// The card list screen reads this address from its "device_address" extra.
		intent.putExtra("device_address", deviceAdapter.getDevice(position).getAddress());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		// A scan still running is stopped on exit; when the adapter was missing, scanning is
		// false, so stopLeScan is never reached on null.
		if (scanning) {
			scanning = false;
			bluetoothAdapter.stopLeScan(scanCallback);
		}
		super.onDestroy();
	}

}
