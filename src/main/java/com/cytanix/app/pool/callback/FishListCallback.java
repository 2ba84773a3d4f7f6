/*
 * Builds a pick dialog from a fish list response. Entries under key 651 are filtered by flags and
 * by key 692 against level, then sorted with the highest key 692 first and shown in a
 * PoolSetDialog that reports to resultHandler. With withCounts, one icon, count and type map per
 * entry of equipSortOrder is added. An empty list or an empty filtered list builds a hint dialog
 * instead.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import com.cytanix.app.pool.dialog.PoolSetDialog;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;
import java.util.Collections;

class FishListCallback extends EngineCallback {
	
	final PoolController pool;
	final int level;
	final boolean withCounts;
	final ResultHandler resultHandler;
	
	FishListCallback(PoolController pool, int level, boolean withCounts, ResultHandler resultHandler) {
		this.pool = pool;
		this.level = level;
		this.withCounts = withCounts;
		this.resultHandler = resultHandler;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (responses != null) {
			ArrayList<CytanixMap> fishList = responses.getList_CytanixMap(651);
			// Compared against each entry's key 670 below.
			final long tension = responses.getLong(794);
			if (fishList != null && !fishList.isEmpty()) {
				ArrayList<CytanixMap> newFishList = new ArrayList<CytanixMap>();
				for (CytanixMap cytanixMap : fishList) {
					// Entries with a non-zero key 682, or with 1 under key 769, are dropped.
					if (cytanixMap.getLong(682) != 0) {
						continue;
					}
					if (cytanixMap.getLong(769) == 1) {
						continue;
					}
					if ((int) cytanixMap.getLong(772) == 1) {
						// only usable when the tension reaches the required value
						if (tension >= (int) cytanixMap.getLong(670)) {
							cytanixMap.put(772, 0L);
						} else {
							continue;
						}
						// The level test is reversed here, e.g. level 5 keeps an entry of 6 but
						// drops one of 4; any level under 4 keeps all.
						if ((int) cytanixMap.getLong(692) >= level || level < 4) {
							newFishList.add(cytanixMap);
						}
						continue;
					}
					// Normal entries need key 692 at most level, e.g. level 5 keeps 4 and drops 6.
					if ((int) cytanixMap.getLong(692) <= level || level < 4) {
						newFishList.add(cytanixMap);
					}
				}
				
				if (newFishList != null && !newFishList.isEmpty()) {
					ArrayList<CytanixMap> equipCountMapList = new ArrayList<CytanixMap>();
					if (withCounts) {
						int[] equipCounts = responses.getIntArray(789);
						for (int i = 0; i < PoolEquipConfig.equipSortOrder.length; i++) {
							int typeId = PoolEquipConfig.equipSortOrder[i];
							CytanixMap equipCountMap = new CytanixMap();
							equipCountMap.put(261, PoolEquipConfig.equipIcons[typeId]);
							// equipCounts and equipIcons are indexed by type id, so every id in
							// equipSortOrder must fit both arrays.
							equipCountMap.put(669, equipCounts[typeId]);
							equipCountMap.put(662, typeId);
							equipCountMapList.add(equipCountMap);
						}
					}
					Collections.sort(newFishList, new LevelComparator(this));
					PoolSetDialog dlg = new PoolSetDialog(pool.activity, withCounts, level, newFishList, equipCountMapList);
					dlg.setListener(resultHandler);
					dlg.show();
				} else {
					ConfigurableDialog dlg = new ConfigurableDialog(pool.activity, 0);
					dlg.setHint("没有多余鱼竿, 请先购买");
					dlg.setOkClickListener(new DialogCloseListener(this, dlg));
				}
			} else {
				ConfigurableDialog dlg = new ConfigurableDialog(pool.activity, 0);
				dlg.setHint("没有鱼竿, 请先购买");
				dlg.setOkClickListener(new DialogDismissListener(this, dlg));
			}
		}
	}
	
}
