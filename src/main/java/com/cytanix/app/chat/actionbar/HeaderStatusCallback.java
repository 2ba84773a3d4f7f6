/*
 * Handles the task list reply started by requestRoomStatus. A non-empty number in the nested
 * result shows and tags the dial view and activates the menu. The wallet reply type, together with
 * upFishState, decides whether the task view shows. A non-zero code or null map changes nothing.
 */
package com.cytanix.app.chat.actionbar;

import android.view.View;

import cn.cytanix.nemo.logic.request.WalletReply;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class HeaderStatusCallback extends EngineCallback {
	
	final ChatActionBarHelper actionBar;
	final long upFishState; 
	
	HeaderStatusCallback(ChatActionBarHelper actionBar, long upFishState) {
		this.actionBar = actionBar;
		this.upFishState = upFishState;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap cytanixMap) {
		if (returnCode == 0 && cytanixMap != null) {
			CytanixMap result = cytanixMap.getCytanixMap(718);
			// Starts empty, so a missing result block leaves the dial view untouched.
			String dialNumber = "";
			if (result != null) {
				dialNumber = result.getString(4);
			}

			if (DataUtil.isNotEmpty(dialNumber)) {
				actionBar.hasDialNumber = true;
				View dialIv = actionBar.getChatController().getMessageModel().getTelView();
				dialIv.setVisibility(View.VISIBLE);
				dialIv.setTag(dialNumber);
				actionBar.menu.setActive(true);
			}
			
			cytanixMap.addStructMap(738, WalletReply.class);
			CytanixMap walletReply = cytanixMap.getCytanixMap(738);
			// -1 marks a missing wallet reply, and it hides the task view.
			long type = -1;
			if (walletReply != null) {
				type = walletReply.getLong(707);
			}
			
			View roomInfoView = actionBar.getChatController().getMessageModel().getTaskView();
			// Example: type 3 with upFishState 0 shows the task view; type 3 with upFishState 1,
			// or type 1 with any state, hides it.
			if ((type == 2 || type == 3) && upFishState != 1) {
				roomInfoView.setVisibility(View.VISIBLE);
			} else {
				roomInfoView.setVisibility(View.GONE);
			}
		}
	}
};
