package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.Slot;
import cn.cytanix.nemo.logic.base.Tag;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.dialog.MemberRankDialog;
import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.app.dragonboat.model.RankedEntry;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles the team reply requested by requestBoatDetail. It merges Tag records from key 696
 * (flagged true) and Slot records from key 697 (flagged false) into one list. The list is sorted
 * by RankedEntry's natural order. It is shown in a MemberRankDialog stored on the adapter, so
 * TeamDialogClickListener can dismiss it. A failed or empty reply shows a toast instead.
 */
class TeamInfoCallback extends EngineCallback {
	
	final MatchPagerAdapter adapter;
	final Member boat;
	
	TeamInfoCallback(MatchPagerAdapter adapter, Member boat) {
		this.adapter = adapter;
		this.boat = boat;
	}
	
	@Override
	public void callbackProcess(int protocolCode, CytanixMap data) {
		// Loading is hidden first, so it clears on every path.
		adapter.activity.hideLoading();
		if (protocolCode == 0 && data != null) {
			ArrayList<RankedEntry> team = new ArrayList<RankedEntry>();
			
			ArrayList<byte[]> mastersData = data.getList_ByteArray(696);
			if (mastersData != null && mastersData.size() > 0) {
				for (byte[] tempMasterData : mastersData) {
					Tag tag = new Tag();
					tag.setData(tempMasterData);
					
					team.add(new RankedEntry(tag.id, tag.valueJ, true));
				}
			}
			
			ArrayList<byte[]> participantsData = data.getList_ByteArray(697);
			if (participantsData != null && participantsData.size() > 0) {
				for (byte[] tempParticipantData : participantsData) {
					Slot slot = new Slot();
					slot.setData(tempParticipantData);
					team.add(new RankedEntry(slot.id, slot.value, false));
				}
			}
			
			// An empty list counts as a failure, even when the protocol code was 0.
			if (team.size() > 0){
				Collections.sort(team);
				// The boolean argument is true only when the boat finished and either boatInfo is
				// null or its kind is false.
				adapter.teamDialog = new MemberRankDialog(adapter.activity, team, (adapter.activity.boatInfo == null || !adapter.activity.boatInfo.getKind()) && boat.finished, new TeamDialogClickListener(this));
				adapter.teamDialog.show();
			} else {
				ToastUtil.toast("获取队伍信息失败");
			}
		} else {
			ToastUtil.toast("获取队伍信息失败");
		}
	}
}
