/*
 * Handles the confirm icon on a row. With no HookData it shows a toast; otherwise it sends
 * receiveRankFish through a new HookRankOperation, passing the entry's time, its creator and the
 * HookData account code.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.data.RankEntry;

class VerifyClickListener implements View.OnClickListener{
	
	final HookAdapter adapter;
	final HookData info;
	final RankEntry item;
	
	VerifyClickListener(HookAdapter adapter,HookData info,RankEntry item){
		this.adapter = adapter;
		this.info = info;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		if (info == null) {
			ToastUtil.toast("认证密码为空");
		} else {
			new HookRankOperation().receiveRankFish(item.rawTime, item.createCode, info.accountCode);
		}
	}

}
