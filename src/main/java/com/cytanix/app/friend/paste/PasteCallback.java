/*
 * Handles the reply to a paste request. On success it sets the activity result to the 1-based
 * level, the slot and the friend code, then reloads both the friend's seals and the user's own
 * list so the grid and counts reflect the paste. Each known error code gets its own toast, and any
 * other code gets a generic toast that carries it.
 */
package com.cytanix.app.friend.paste;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PasteCallback extends EngineCallback{
	
	final FriendPasteActivity activity;
	final int level;

	PasteCallback(FriendPasteActivity activity, int level) {
		super();
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void callbackProcess(int code, CytanixMap prlt) {
		
		if (code == 0) {
			
			activity.toast("贴章申请提交成功");
			
			Intent intent = new Intent();
			// level is the picker's 0-based index, so + 1 matches the value sent in submitPaste.
			intent.putExtra("type", level + 1);
			intent.putExtra("position", activity.selectedPosition + 1);
			intent.putExtra("code", activity.friendCode);
			
			// setResult does not finish the activity; the caller receives this result when the
			// user leaves.
			activity.setResult(Activity.RESULT_OK, intent);
			
			activity.loadFriendSeals();
			activity.loadSealIds();
			
		} else {
			switch (code) {
			case 517:
				activity.toast("鱼章类别错误");
				break;
			case 518:
				activity.toast("盖章日期错误");
				break;
			case 519:
				activity.toast("请用更高级的章来进行覆盖");
				break;
			case 537:
				activity.toast("一个好友只能投资一天呦");
				break;
			case 542:
				activity.toast("鱼数不足");
				break;
			case 1537:
				activity.toast("鱼章不足");
				break;
			case 1539:
				activity.toast("对方不是您的好友无法贴章");
				break;
			default:
				activity.toast("贴章失败", code);
				break;
			}
		}
		
	}
	
	
}
