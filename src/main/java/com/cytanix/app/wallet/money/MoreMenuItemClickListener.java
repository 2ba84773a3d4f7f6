/*
 * Routes a tap in the wallet's More menu, whose positions 0, 1 and 2 follow the item order set in
 * showMoreMenu. Every position needs walletInfo, so a tap before the wallet info arrives only
 * toasts and leaves the menu open. Position 0 opens the trade list and 1 opens password setup or
 * security management. Position 2 opens real-name certification unless a submission is still under
 * review.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.wallet.certification.WalletCertificationActivity;
import com.cytanix.app.wallet.safemanager.WalletSafeManagerActivity;
import com.cytanix.app.wallet.safemanager.WalletSetPwdActivity;
import com.cytanix.app.wallet.trade.WalletTradeListActivity;

class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {
	
	final WalletMainActivityNew activity;
	
	MoreMenuItemClickListener(WalletMainActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (activity.walletInfo == null) {

			activity.toast("钱包信息获取失败，无法进行更多操作");
			return;
		}

		switch (position) {

		case 0:

			activity.startActivity(new Intent(activity, WalletTradeListActivity.class));
			break;

		case 1:

			// With cardId 0, which WalletInfoCallback saves as wallet_pwd_set false, password
			// setup starts with request code 1, so onActivityResult reloads wallet info on return.
			if (activity.walletInfo.cardId == 0) {

				activity.startActivityForResult(new Intent(activity, WalletSetPwdActivity.class), 1);
			} else {

				activity.startActivity(new Intent(activity, WalletSafeManagerActivity.class));
			}
			break;

		case 2:

			if (activity.walletInfo != null && activity.walletInfo.hasDetail == 1 && activity.walletInfo.detailStatus == 0) {

				ToastUtil.toastLong("您已提交实名信息，我们将在2-3工作日完成审核请耐心等待！");
				activity.moreMenu.dismiss();
				return;
			}

			Intent intent = new Intent(activity, WalletCertificationActivity.class);
			if (activity.walletInfo != null && activity.walletInfo.hasDetail == 1) {

				intent.putExtra("wallet_value", activity.walletInfo);
			}
			activity.startActivity(intent);
			break;
		}

		activity.moreMenu.dismiss();
	}
}
