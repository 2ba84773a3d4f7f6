/*
 * Text watcher for AddMatchDialog's count field. It warns when the entered count would push the
 * boat past 500 matches, then refreshes the reward label.
 */
package com.cytanix.app.dragonboat.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

class MatchNumWatcher implements TextWatcher {
	
	final AddMatchDialog dialog;
	
	MatchNumWatcher(AddMatchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String numStr = dialog.matchNumInput.getText().toString();
		int num = 0;
		if(!DataUtil.isEmpty(numStr)) {
			try {
				num = Integer.parseInt(numStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only warns and never blocks input. For example, 300 wins and 150 losses with 60 typed
		// shows a toast that 50 more are allowed.
		if(num + dialog.boat.wins + dialog.boat.losses > 500) {
			ToastUtil.toast("最多还能新增" + (500 - dialog.boat.wins - dialog.boat.losses) + "场");
		}
		dialog.updateAward();
	}

}
