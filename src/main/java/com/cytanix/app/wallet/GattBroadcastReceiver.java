/*
 * Turns the Bluetooth service's broadcast actions into steps on
 * WalletBlueToothAllCardListActivity. A disconnect clears readable, service discovery hands over
 * the GATT services, and write and follow-write events drive the next command according to the
 * activity's stage. The counters are statics in BluetoothState, so every receiver instance shares
 * them.
 */
package com.cytanix.app.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.wallet.bluetooth.BluetoothState;

class GattBroadcastReceiver extends BroadcastReceiver {

	final WalletBlueToothAllCardListActivity activity;

	GattBroadcastReceiver(WalletBlueToothAllCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		// Used only for the log line; the comparisons below use action, which may be null.
		final String strAction = action == null ? "null" : action;
		DebugUtil.printe("bluetooth", strAction);
		if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
			// connected: nothing to do
		} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) { // 蓝牙断开
			activity.readable = false;
		} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) { // 蓝牙找到服务
			// Requires bluetoothService to be set, which BluetoothServiceConnection does on
			// connect.
			activity.afterServiceDiscovered(activity.bluetoothService.getGattServices());
		} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {// 接收到数据
			BluetoothState.dataAvailableCount++;
			// The 14th data broadcast takes the counter to 14, which resets it to 0 and sends
			// initApdu, so this repeats every 14 broadcasts.
			if (BluetoothState.dataAvailableCount > 13) {
				BluetoothState.dataAvailableCount = 0;
				activity.buildAndSendPacket(activity.initApdu, 2);
			}
		} else if ("com.example.bluetooth.le.ACTION_DATA_DATAWRITE".equals(action)){
			// A false or absent flag leaves the write unacknowledged and writeCount unchanged.
			boolean data = intent.getExtras().getBoolean("com.example.bluetooth.le.EXTRA_DATA");
			Log.e("发送了数据广播：",""+data);
			if(data){
				activity.onPacketSent(1);
				BluetoothState.writeCount = 0;
			}
		} else if ("com.example.bluetooth.le.ACTION_GATT_FOLLOWWRITE".equals(action)) {
			if(activity.stage == 1){
				// Reads the first 8 hex digits of responseHex as hundredths, e.g. "000012C0"
				// parses to 4800 and formats as "48.00".
				if(BluetoothState.responseCount > 2){
					String yeData = BluetoothState.responseHex.substring(0,8);
					Log.e("yuerdata",yeData);
					long yeInt = Long.parseLong(yeData,16);
					double yeLong = yeInt/100.0;
					String dataint = String.format("%.2f", yeLong);
					Log.e("dataint",""+dataint);
					activity.getBluetoothCardNoAndYuE(dataint);
				}
				// Stage 1 moves to the next command whether or not a balance was parsed; stage 2
				// resends pendingData instead.
				activity.sendNextCommand();
			}else if(activity.stage == 2){
				activity.sendData(activity.pendingData);
			}

		}
	}
}
