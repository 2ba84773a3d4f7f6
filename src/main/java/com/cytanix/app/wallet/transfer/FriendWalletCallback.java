/*
 * Handles the wallet lookup for the friend tapped in WalletTransferFriendActivity. A failure code
 * or a null map shows a toast. Zero at key 5122, or anything but 1 at key 5176, builds a hint
 * dialog. Otherwise the map is enriched and handed to WalletTransferActivity.
 */
package com.cytanix.app.wallet.transfer;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/** 获取好友 钱包信息 **/
class FriendWalletCallback extends EngineCallback {

	final long accountCode;
	final WalletTransferFriendActivity activity;
	
	FriendWalletCallback(WalletTransferFriendActivity activity, long accountCode) {
		this.activity = activity;
		this.accountCode = accountCode;
	}

	@Override
	public void callbackProcess(int code, CytanixMap resMap) {
		if(code != 0 || resMap == null) {
			activity.toast("获取好友钱包信息失败");
		} else {
			if(resMap.getLong(5122) == 0) {
				// 用户钱包没开通
				ConfigurableDialog configurableDialog = new ConfigurableDialog(activity, 0);
				configurableDialog.setHint("该好友没有开通钱包功能");
			} else if(resMap.getLong(5176) != 1) {
				// 没实名
				ConfigurableDialog configurableDialog = new ConfigurableDialog(activity, 0);
				configurableDialog.setHint("该好友没有实名认证不能转账");
			} else {
				Intent intent = new Intent(activity, WalletTransferActivity.class);
				// WalletTransferActivity.onCreate finishes at once when key 48 is zero and reads
				// the balance from key 5145. Both keys must therefore be filled here.
				resMap.put(48, accountCode);
				resMap.put(5145, activity.walletMoney);
				intent.putExtra("wallet_value", resMap);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}
}
