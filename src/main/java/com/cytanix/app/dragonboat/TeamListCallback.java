/*
 * Builds the boat list screen's teams from a list of tag byte arrays. Each array is parsed into a
 * Tag, grouped by valueH into a TeamRoster, and filled with role info by the activity. The result
 * goes to the boat adapter in every case, so a failed or empty reply leaves the adapter with an
 * empty list.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.Tag;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.TeamRoster;

import java.util.ArrayList;

class TeamListCallback extends EngineCallback {

	final ElementBoatListActivity activity;
	
	TeamListCallback(ElementBoatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int state, CytanixMap data) {
		
		ArrayList<TeamRoster> teams = new ArrayList<TeamRoster>();
		
		if (state == 0) {
			
			if (data != null) {
				
				ArrayList<byte[]> list = data.getList_ByteArray(696);
				if (list != null && list.size() > 0) {
					
					for (byte[] bytes : list) {
						Tag tag = new Tag();
						tag.setData(bytes);
						
						boolean found = false;
						// Linear search over the rosters built so far. A tag whose valueH matches
						// an existing roster's grade adds its role info to that roster instead of
						// making a new one.
						for (TeamRoster roster : teams) {
							if (roster.getGrade() == tag.valueH) {
								found = true;
								activity.fillRoleInfo(roster, tag);
								break;
							}
						}
						if (!found) {
							TeamRoster roster = new TeamRoster(activity.elementCode, tag.valueH,
									tag.valueI, tag.time);
							activity.fillRoleInfo(roster, tag);
							teams.add(roster);
						}
					}
				}
			}
		}
		
		activity.boatAdapter.setTeams(teams);
		
	}
	
}
