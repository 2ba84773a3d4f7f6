/*
 * Handles both AddMatchDialog buttons. Cancel hides the keyboard and closes the dialog. OK checks
 * the typed match count against the daily cap, then closes and hands the count to the dialog's
 * listener.
 */
package com.cytanix.app.dragonboat.dialog;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.heshan.jingwu.app.R;

class AddMatchClickListener implements View.OnClickListener {
	
	final AddMatchDialog dialog;
	
	AddMatchClickListener(AddMatchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_cancel_btn:
			// 关闭键盘，取消按钮关闭弹窗
			dialog.hideKeyboard();
			dialog.dismiss();
			break;
		case R.id.dialog_ok_btn:
			dialog.hideKeyboard();
			String rankStr = dialog.matchNumInput.getText().toString();
			if(DataUtil.isEmpty(rankStr)) {
				ToastUtil.toast("请输入场次");
				return;
			}
			int match = 0;
			try {
			    match = Integer.parseInt(rankStr);
			} catch (Exception e) {
				ToastUtil.toast("请输入正常的场次");
				return;
			}
			if(match == 0) {
				ToastUtil.toast("请输入正常的场次");
				return;
			}
			// New matches plus the boat's existing wins and losses may not exceed 500. For
			// example, 300 wins, 150 losses and 60 new makes 510 and is refused, while 50 new
			// makes exactly 500 and passes.
			if(match + dialog.boat.wins + dialog.boat.losses > 500) {
				ToastUtil.toast("每天最多发布500场比赛");
				return;
			}
			
			dialog.dismiss();
			if(dialog.listener != null) {
				dialog.listener.onMatchAdded(match);
			}
			break;
		}
	}

}
