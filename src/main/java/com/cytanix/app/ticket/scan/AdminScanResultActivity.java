/*
 * Admin screen shown after scanning a ticket. onCreate requires a nonzero code, entityCode and
 * token, requests the business list, then shows the entity header and wires the buttons. Tapping
 * exchange first requests a token for this ticket with AdminScanPointCallback. submitExchange then
 * sends the entity, ticket code, exchangeCount, the given fish count and the token as a consume
 * request handled by ExchangeResultCallback.
 */
package com.cytanix.app.ticket.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 管理端扫码结果
 *
 */
public class AdminScanResultActivity extends CytanixActivity {

	private long code;
	long entityCode;
	private int token;

	EditText fishNumInput;
	/**
	 * Package-visible, and read by submitExchange as the amount to exchange. A value of 0 or less
	 * blocks the request and shows a prompt instead.
	 */
	int exchangeCount;
	LongSparseArray<CytanixMap> entityInfos;

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.ticket_scan_result);
	}

	void submitExchange(int fishCount) {
		if (exchangeCount <= 0) {
			toast("请先输入兑换的银鱼数");
			return;
		}

		CytanixMap in = new CytanixMap();
		in.put(50, entityCode);
		in.put(51, code);		// 门票code
		in.put(788, exchangeCount);	// 兑换银鱼数量
		in.put(696, fishCount);
		in.put(697, token);
		submit(2, InsTicket.TICKET_SALT_COMSUME, in, new ExchangeResultCallback(this));
	}

	final void showEntityHeader(long entityCode) {
		ImageView iv = (ImageView) findViewById(R.id.entity_icon_iv);
		TextView tv = (TextView) findViewById(R.id.entity_title_tv);
		CytanixApp.getInfoLoader().setIcon(iv, entityCode);
		CytanixApp.getInfoLoader().setName(tv, entityCode, 0.0F);
	}
	
	private void requestStock() {
        CytanixMap param = new CytanixMap();
        param.put(-30432, 2L);
        submit(2, InsInfo.INFO_GET_BUSINESSLIST, param, new AdminRoleCallback(this));
    }
	
	/**
	 * This is what the exchange button triggers; AdminScanPointCallback then calls submitExchange.
	 */
	private void exchange() {
		CytanixMap in = new CytanixMap();
		in.put(50, entityCode);
		in.put(51, code);
		submit(2, InsTicket.TICKET_SHOPROLE_SALT_TOKEN, in, new AdminScanPointCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// The superclass handler runs first. The back icon and the cancel button both just close
		// the screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
		case R.id.cancel_btn:
			finish();
			break;
		case R.id.exchange_btn:
			exchange();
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

		code = intent.getLongExtra("code", 0);
		entityCode = intent.getLongExtra("entityCode", 0);
		token = intent.getIntExtra("token", 0);

		// A missing extra reads as 0, so a zero in any of the three closes the screen before any
		// request is sent.
		if (code == 0 || entityCode == 0 || token == 0) {
			toast("数据错误");
			finish();
			return;
		}

		// The business list request is sent before the layout is set; AdminRoleCallback handles
		// its reply.
		requestStock();
		
		setContentView(R.layout.activity_admin_scan_result);
		initTitleBar();
		fishNumInput = (EditText) findViewById(R.id.fishnum_edit);
		// Typing in the fish count field is watched by WeightInputWatcher.
		fishNumInput.addTextChangedListener(new WeightInputWatcher(this));
		
		showEntityHeader(entityCode);

        findViewById(R.id.exchange_btn).setOnClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
		
	}

}
