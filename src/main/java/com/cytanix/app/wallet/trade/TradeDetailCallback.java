/*
 * Fills the trade detail screen from the detail response. On success it copies fields of the
 * nested map under key 5189 into the activity's package-visible views, then changes labels and row
 * visibility by the trade type code. On any other outcome it shows a toast, with its own message
 * for code 3072.
 */
package com.cytanix.app.wallet.trade;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.heshan.jingwu.app.R;

class TradeDetailCallback extends EngineCallback {
	
	final WalletTradeListDetailActivity activity;

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		if (code == 0 && data != null) {
			String bank = data.getCytanixMap(5189).getString(5161);
			// An empty or null bank string falls back to the fixed label.
			activity.bankView.setText(TextUtils.isEmpty(bank) ? "零钱支付" : bank);
			activity.tradeNoView.setText(data.getCytanixMap(5189).getString(5201));
			// The stored amount is divided by 100, so 12345 is shown as 123.45.
			activity.moneyView.setText(data.getCytanixMap(5189).getLong(5203) / 100f + "");
			
			String time = data.getCytanixMap(5189).getString(5210);
			// Keeps only the text before the first dot, which drops a fractional-seconds tail the
			// same way the list adapter does.
			if (time.contains(".")) {
				time = time.split("\\.")[0];
			}
			
			activity.timeView.setText(time);
			
			String type = data.getCytanixMap(5189).getString(5217);
			activity.moneyNoticeView.setText(WalletEngine.describeTradeTypeWithSuffix(type, "金额"));
			// Type codes are compared ignoring case; a code that matches none of these branches
			// keeps the layout's default labels and row visibility.
			if (type.equalsIgnoreCase("0500") || type.equalsIgnoreCase("0600")) {
				activity.bankNoticeView.setText("提现银行");
				activity.timeNoticeView.setText("申请时间");
				
				activity.findViewById(R.id.name_flyt).setVisibility(View.GONE);
			} else if (type.equalsIgnoreCase("0100")) {
				activity.findViewById(R.id.name_flyt).setVisibility(View.GONE);
			} else if (type.equalsIgnoreCase("0400")) {
				activity.timeNoticeView.setText("转账时间");
				activity.bankNoticeView.setText("转账方式");
				
				activity.findViewById(R.id.notice_flyt).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.name_flyt).setVisibility(View.VISIBLE);
				activity.noticeView.setText(data.getCytanixMap(5189).getString(5204));
				
				long select = data.getCytanixMap(5189).getLong(48);
				CytanixApp.getInfoLoader().setName(activity.nameView, select, 0.6f);
			}
			
		} else if (code == 3072) {
			activity.toast("支付系统暂时无法访问");
		} else {
			activity.toast("获取交易详情失败");
		}
	}

	TradeDetailCallback(WalletTradeListDetailActivity activity) {
		this.activity = activity;
	}
	
}
