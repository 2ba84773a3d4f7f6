/*
 * Handles the reply to a criticize request. On status 0 it raises the brief's criticizeCount,
 * notifies the comment listener with the tapped view and shows a success toast. A few known error
 * statuses each map to their own toast, and any other status is ignored silently.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;
import android.widget.Toast;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CriticizeCallback extends EngineCallback {

	final BriefMenuWindow popup;
	final View view;
	
	CriticizeCallback(BriefMenuWindow popup, View view) {
		this.popup = popup;
		this.view = view;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap param) {
		DebugUtil.printe("BriefAdapter", "statusWord:"+statusWord);
		if (0 == statusWord) {
			// The net effect is one increment, for example 3 becomes 4: the pre-increment already
			// stores the new value, and the assignment writes that same value back.
			popup.brief.criticizeCount = ++popup.brief.criticizeCount;
			if (null != popup.commentListener) {
				popup.commentListener.onComment(view, popup.brief, popup.brief.seqNo, "");
			}
			Toast.makeText(popup.activity, "吐槽成功", Toast.LENGTH_LONG).show();
		} else if(523 == statusWord) {
			Toast.makeText(popup.activity, "简报发布者不是成员", Toast.LENGTH_LONG).show();
		} else if(524 == statusWord) {
			Toast.makeText(popup.activity, "简报记录不存在", Toast.LENGTH_LONG).show();
		} else if (522 == statusWord) {
			Toast.makeText(popup.activity, "吐槽人不是成员", Toast.LENGTH_LONG).show();
		} else if(517 == statusWord) {
			Toast.makeText(popup.activity, "简报系列号错误", Toast.LENGTH_LONG).show();
		} else if(592 == statusWord) {
			Toast.makeText(popup.activity, "吐槽票数已经用完", Toast.LENGTH_LONG).show();
		}
	}

}
