package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.Layout2;
import cn.cytanix.nemo.logic.base.Tag;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.app.dragonboat.model.TeamInfo;

import java.util.ArrayList;

/**
 * Handles one race's detail reply, bound to the race code and rank given when it was requested. It
 * decodes the layout record under key 651 and one Tag per byte array under key 738. Each Tag
 * becomes a Member that carries the shared lane and end time. The members are wrapped in a
 * TeamInfo and appended to activity.pageList. The reply that empties pendingIds triggers display
 * of every page collected so far.
 */
class MatchDetailCallback extends EngineCallback {
	
	final DragonboatActivity activity;
	final long elementCode;
	final int rank;
	
	MatchDetailCallback(DragonboatActivity activity, long code, int rank){
		this.activity = activity;
		elementCode = code;
		this.rank = rank;
	}
	
	@Override
	public void callbackProcess(int protocolCode, CytanixMap data) {
		if (protocolCode == 0 && data != null) {
			byte[] layout_data = data.getByteArray(651);
			if (layout_data != null) {
				Layout2 extend = new Layout2();
				extend.setData(layout_data);
				
				ArrayList<byte[]> arrays_boat = data.getList_ByteArray(738);
				ArrayList<Member> members = new ArrayList<Member>();
				if (arrays_boat != null) {
					for (int i = 0; i < arrays_boat.size(); i++) {
						Tag t2 = new Tag();
						t2.setData(arrays_boat.get(i));
						Member m = new Member();
						m.score = t2.valueJ;
						m.userId = elementCode;
						m.teamId = t2.id;
						m.startTime = t2.valueK;
						m.lane = extend.fieldD;
						m.position = t2.signB - 1;
						m.endTime = extend.timeT;
						// position is signB minus one, so with rank 2 a tag whose signB is 3 marks
						// its member finished.
						if (m.position == rank) {
							m.finished = true;
						} else {
							m.finished = false;
						}
						members.add(m);
					}
				}
				TeamInfo teamInfo = new TeamInfo(elementCode, extend.fieldD, new String(extend.payload), extend.widthA, extend.fieldJ, members);
				activity.pageList.add(teamInfo);
			}
		}
		// This removal runs even for a failed reply or a missing layout, so a bad page still
		// counts toward completion and loading is still hidden.
		activity.pendingIds.remove(elementCode);
		if (activity.pendingIds.size() < 1) {
			activity.showPages(activity.pageList);
			activity.hideLoading();
		}
	}
	
	@Override
	public void callbackFinish() {}
}
