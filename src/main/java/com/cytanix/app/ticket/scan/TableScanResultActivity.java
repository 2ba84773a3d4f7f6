/*
 * Handles a scanned table code. onCreate reads entity, code, token and name, shows the entity,
 * registers for table room broadcasts and then joins the table. If the entity's name is cached,
 * its first ten characters become shortName and submitJoin runs at once. Otherwise requestEntity
 * asks for the name through TableInfoCallback. A broadcast carrying an Intent stores the room
 * code, which the bottom button uses to open the chat before closing.
 */
package com.cytanix.app.ticket.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class TableScanResultActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {

	/**
	 * Read from the intent; missing values stay 0.
	 */
	private long entityCode, code;
	private int token;
	String name;
	String shortName;
	long roomCode;

	/**
	 * Colours characters 2 through 7 (the end index 8 is exclusive), so the text must be at least
	 * 8 characters long or setSpan throws.
	 */
	final SpannableString highlightName(String name, int color) {
		SpannableString strSpan = new SpannableString(name);
		strSpan.setSpan(new ForegroundColorSpan(color), 2, 8, 33);
		return strSpan;
	}
	
	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.ticket_scan_result);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	private void loadEntityInfo() {
		ImageView icon = (ImageView) findViewById(R.id.icon_iv);
		TextView name = (TextView) findViewById(R.id.name_tv);
		
		CytanixApp.getInfoLoader().setIcon(icon, entityCode, R.drawable.ic_entity_default);
		CytanixApp.getInfoLoader().setName(name, entityCode, 0.0F);
	}

	private void requestEntity() {
		CytanixMap in = new CytanixMap();
		in.put(48, entityCode);
		in.put(-30432, 2L);
		submit(2, InsInfo.INFO_NAME, in, new TableInfoCallback(this));
	}
	
	final void submitJoin() {
		// The logged-in account's sex is read from the info loader cache. shortName is sent as it
		// stands, and is null if it was never set.
		CytanixString me = CytanixApp.getInfoLoader().
				getCytanixString(mApplication.getAccountCode());

		CytanixMap params = new CytanixMap();
		params.put(50, entityCode);
		params.put(48, code);
		params.put(713, token);
		params.put(256, name);
		params.put(268, me.sex);
		params.put(2307, shortName);

		submit(2, InsTicket.TICKET_TABLE_SCAN, params, new JoinGroupCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.bottom_btn:
			// Without a room code from the broadcast, the button only closes the screen.
			if (roomCode != 0) {
				Intent intent = new Intent(this, ChatActivity.class);
		        ChatData param = new ChatData();
		        param.msgId = roomCode;
				intent.putExtra("ChatParam", param);
				startActivity(intent);
			}
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			finish();
			return;
		}
		
		entityCode = intent.getLongExtra("entityCode", 0);
		code = intent.getLongExtra("code", 0);
		token = intent.getIntExtra("token", 0);
		name = intent.getStringExtra("name");
		
		setContentView(R.layout.activity_table_scan_result);
		
		initTitleBar();
		loadEntityInfo();
		
		findViewById(R.id.bottom_btn).setOnClickListener(this);
		
		// Registration is keyed by getUniqueId, the same key onDestroy uses to unregister.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(),
				this, this).registerBroad(BroadCastConstants.gTableRoom, true, 1);

		CytanixString info = CytanixApp.getInfoLoader().getCytanixString(entityCode);
		if (info.isEmpty()) {
			requestEntity();
		} else {
			String infoName = info.toString();
			// Cuts the name to 10 characters: a 12-character name keeps its first 10, and a
			// 7-character name is kept whole.
			shortName = (infoName.length() <= 10 ? infoName.substring(0, infoName.length()) : infoName.substring(0, 10));
			submitJoin();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
	}
	@Override
	public void broadcastCallback(BroadcastAction action, Object o) {
		// Only Intent payloads set the room code; an Intent without a code extra resets roomCode
		// to 0.
		if (o instanceof Intent) {
			roomCode = ((Intent) o).getLongExtra("code", 0);
		}
	}
	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object o) {
		
		// Passes the payload through unchanged.
		return o;
	}

}
