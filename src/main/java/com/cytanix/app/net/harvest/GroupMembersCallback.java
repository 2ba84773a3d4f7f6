/*
 * Fills the group fragment from a member-list reply. It writes the member count into the group
 * name view. It then decodes each raw member record and looks for the one whose key 662 is 3,
 * storing that record's key-48 code as entityCode and asking the info loader to show its name.
 */
package com.cytanix.app.net.harvest;

import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class GroupMembersCallback extends EngineCallback {
	
	final FishNetHarvestGroupFragment groupFragment;
	
	GroupMembersCallback(FishNetHarvestGroupFragment groupFragment) {
		this.groupFragment = groupFragment;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap map) {
		// Code 65637 is handled exactly like 0.
		if (responseCode == 0 || responseCode == 65637) {
			if (map == null) {
				return;
			}
			ArrayList<byte[]> membersList = map.getList_ByteArray(2049);
			if (membersList != null && membersList.size() > 0) {
				// 获取成员信息
				if (groupFragment.infoView == null) {
					// The view is looked up from rootView only once and then cached in the
					// fragment field for later replies.
					groupFragment.infoView = (TextView) groupFragment.rootView.findViewById(R.id.group_name_tv);
				}
				// The label is the list size followed by a fixed suffix; for example, three
				// entries give "3" plus that suffix.
				groupFragment.infoView.setText(membersList.size() + "\u4eba");
				
				// 获取白鱼code
				for (int i = 0; i < membersList.size(); i++) {
					// Each raw entry is decoded through a ContentReply built with the harvest user
					// code, and entries whose id stays 0 are skipped.
					ContentReply contentReply = new ContentReply(groupFragment.harvest.userCode);
					contentReply.setData(membersList.get(i));
					if (contentReply.id != 0) {
						CytanixMap member = contentReply.getMap();
						// Records with no map or with a zero key-48 code are skipped.
						if (member == null || member.getLong(48) == 0) {
							continue;
						}
						// 如果index为3 则是对应的实体code
						if (member.getLong(662) == 3) {
							// If several members match, the last one wins, because each match
							// overwrites entityCode.
							groupFragment.entityCode = member.getLong(48);
							// If baiyuCodeView is not set yet, entityCode is still stored but no
							// name is loaded.
							if (groupFragment.baiyuCodeView != null && groupFragment.entityCode != 0) {
								CytanixApp.getInfoLoader().setName(groupFragment.baiyuCodeView, groupFragment.entityCode, 1.0F);
							}
						}
					}
				}
			}
		}
	}
	
}
