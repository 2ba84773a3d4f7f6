// Stand-in for the bus-card list of one BLE card reader: binds the reader service, reads the card balance through it and lists the card; the card's own command protocol is the device's and is not here.
package com.cytanix.app.wallet;

import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bluetooth.BluetoothLeService;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class WalletBlueToothAllCardListActivity extends CytanixActivity implements CardOperateListener {

	/**
	 * Stays null until something outside this class assigns it; sendData treats null the same as a
	 * reader that refused the write.
	 */
	BluetoothLeService bluetoothService;
	/**
	 * The reader picked on the scan screen, read from the "device_address" extra; null when that
	 * extra is absent.
	 */
	String deviceAddress;
	/**
	 * True only when service discovery returned at least one service.
	 */
	boolean readable;
	/** 1 while the balance is read, 2 while a command is written. */
	int stage;
	/** The command that selects the transit application on the card. */
	String initApdu = "00A40000023F00";
	/**
	 * The last command handed to sendData; onPacketSent clears it, so a non-null value means no
	 * send report has arrived since.
	 */
	String pendingData;

	private ArrayList<CytanixMap> cards = new ArrayList<CytanixMap>();
	private CardListAdapter adapter;
	private GattBroadcastReceiver receiver;
	private BluetoothServiceConnection connection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_buscard_manage);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("蓝牙卡");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		deviceAddress = getIntent().getStringExtra("device_address");

		adapter = new CardListAdapter(this, cards);
		((ListView) findViewById(R.id.buscard_manage_lv)).setAdapter(adapter);

		// Registering the receiver and binding the service here pair with unregisterReceiver and
		// unbindService in onDestroy; unregistering a receiver that was never registered throws,
		// so both halves must stay together.
		receiver = new GattBroadcastReceiver(this);
		// Only these six actions reach GattBroadcastReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		filter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		filter.addAction("com.example.bluetooth.le.ACTION_DATA_DATAWRITE");
		filter.addAction("com.example.bluetooth.le.ACTION_GATT_FOLLOWWRITE");
		registerReceiver(receiver, filter);

		connection = new BluetoothServiceConnection(this);
		// BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
		// onDestroy.
		bindService(new Intent(this, BluetoothLeService.class), connection, Context.BIND_AUTO_CREATE);
	}

	/** The reader is usable once it shows its services; then the balance is read. */
	final void afterServiceDiscovered(List<BluetoothGattService> services) {
		// A null or empty service list leaves readable false, and no command is sent.
		readable = services != null && services.size() > 0;
		if (readable) {
			// Stage 1 marks this first write as the balance read.
			buildAndSendPacket(initApdu, 1);
		}
	}

	final void buildAndSendPacket(String apdu, int stage) {
		// stage is recorded before sending, so it holds the new value even when the write then
		// fails.
		this.stage = stage;
		sendData(apdu);
	}

	final void sendData(String data) {
		// Stored before the write is tried, so it still holds the command after a failed send and
		// its toast.
		pendingData = data;
		// An unbound service and a refused write are reported with the same toast.
		if (bluetoothService == null || !bluetoothService.write(data)) {
			toast("蓝牙卡未连接");
		}
	}

	final void onPacketSent(int count) {
		// Any send report clears the outstanding command, whatever count is.
		pendingData = null;
	}

	/** The balance has been read; nothing else is asked of the card. */
	final void sendNextCommand() {
		// Stage 0 leaves no command marked as in progress for this screen.
		stage = 0;
	}

	/** Shows the card with the balance read from it. */
	final void getBluetoothCardNoAndYuE(String balance) {
		// The list always ends with a single card: earlier entries are dropped before the new one
		// is added.
		cards.clear();
		CytanixMap card = new CytanixMap();
		card.put(3, 0L);
		card.put(711, (long) R.drawable.ic_wallet_card_02);
		card.put(766, (long) -15047260);
		card.put(256, "深圳通");
		card.put(17, "");
		// The balance is shown as given, behind a ￥ sign, e.g. "12.50" becomes "￥12.50".
		card.put(2818, "￥" + balance);
		cards.add(card);
		// cards is the same list the adapter was built with and was changed in place, so the
		// adapter must be told to redraw.
		adapter.notifyDataSetChanged();
	}

	final void showPinDialog(int cardType) {
		// This screen is set as the dialog's listener, so the choices it reports arrive in
		// onSelect and onAdd below.
		CardOperateDialog dialog = new CardOperateDialog(this, cardType);
		dialog.setOperateListener(this);
		dialog.show();
	}

	@Override
	public void onSelect(int cardType) {
		Intent intent = new Intent(this, WalletBuscardActivity.class);
		// The card screen receives the type exactly as the dialog reported it.
		intent.putExtra("card_type", cardType);
		startActivity(intent);
	}

	@Override
	public void onAdd(int cardType, String num) {
		// The entered text is written as the command itself, under stage 2.
		buildAndSendPacket(num, 2);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_common_bar_left_iv) {
			// finish only closes the screen once control returns; super.onClick still runs
			// afterwards for every click.
			finish();
		}
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		unbindService(connection);
		super.onDestroy();
	}

}
