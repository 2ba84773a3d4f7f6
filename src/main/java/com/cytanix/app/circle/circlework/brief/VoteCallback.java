/*
 * Reports a vote reply as a long toast. Status 0 shows success and each known error status has its
 * own message, while any other status shows nothing. The reply is only logged and shown as a
 * toast; the brief itself is not updated.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.Toast;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class VoteCallback extends EngineCallback {

	final BriefMenuWindow popup;
	
	VoteCallback(BriefMenuWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap param) {
		DebugUtil.printe("BriefAdapter", "statusWord:"+statusWord);
		if (0 == statusWord) {
			Toast.makeText(popup.activity, "投票成功", Toast.LENGTH_LONG).show();
		} else if (522 == statusWord) {
			Toast.makeText(popup.activity, "投票人不是成员", Toast.LENGTH_LONG).show();
		} else if (523 == statusWord){
			Toast.makeText(popup.activity, "投票人不是成员", Toast.LENGTH_LONG).show();
		}else if(581 == statusWord){
			Toast.makeText(popup.activity, "已经投过票", Toast.LENGTH_LONG).show();
		}else if(582 == statusWord){
			Toast.makeText(popup.activity, "已经被投满", Toast.LENGTH_LONG).show();
		}else if(583 == statusWord){
			Toast.makeText(popup.activity, "投票数已经用完", Toast.LENGTH_LONG).show();
		}else if(584 == statusWord){
			Toast.makeText(popup.activity, "不能跨部门投票", Toast.LENGTH_LONG).show();
		}else if(585 == statusWord){
			Toast.makeText(popup.activity, "无特殊投票数量", Toast.LENGTH_LONG).show();
		}
	}

}
