/*
 * Applies list updates for the loader: doInWork takes one message type, changes the loader's
 * fishesByCode and membersByCode caches and rebuilds the affected lists. It returns a bit code,
 * and doInUI decodes that code to hand fishList to primaryCallback and memberList to
 * secondaryCallback. Bit 1 means the fish list changed, bit 2 the member list and 3 both. A null
 * or 0 result notifies no listener.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishCanonWorker extends EasyQueueThread {

	/**
	 * Result bits, separate from the message types below; they are summed so that one result can
	 * name both lists.
	 */
	private static final int REFRESH_FISH = 1;
	private static final int REFRESH_MEMBER = 1 << 1;

	/**
	 * Message types sent through sendWorkMsg by the callbacks in this package.
	 */
	static final int PARSE_FISH = 0;
	static final int PARSE_MEMBER = 1;
	static final int REFRESH_ALL = 2;
	static final int REFRESH_ALL_NOW = 3;
	static final int MOVE_TO_USING = 4;
	static final int MOVE_TO_OTHER = 5;
	static final int TOP_SUCCESS = 6;

	final FishDictionaryLoader owner;

	FishCanonWorker(FishDictionaryLoader loader) {
		owner = loader;
	}

	@Override
	protected void doInUI(Object result) {
		if (result instanceof Integer) {
			switch ((Integer) result) {
			case REFRESH_FISH:
				if (owner.primaryCallback != null) {
					owner.primaryCallback.onListLoaded(owner.fishList);
				}
				break;
			case REFRESH_MEMBER:
				if (owner.secondaryCallback != null) {
					owner.secondaryCallback.onListLoaded(owner.memberList);
				}
				break;
			// Value 3, produced when a move or a pin touches both caches.
			case REFRESH_FISH | REFRESH_MEMBER:
				if (owner.primaryCallback != null) {
					owner.primaryCallback.onListLoaded(owner.fishList);
				}
				if (owner.secondaryCallback != null) {
					owner.secondaryCallback.onListLoaded(owner.memberList);
				}
				break;
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInWork(int funcode, int type, int msgWhat, Object obj1, Bundle obj2) {
		switch (type) {
		case PARSE_FISH:
			if (obj1 instanceof ArrayList) {
				ArrayList<CytanixMap> fishSpecies = (ArrayList<CytanixMap>) obj1;
				// An empty list changes nothing and yields null, so no listener fires.
				if (fishSpecies.size() > 0) {
					owner.cacheFishes(fishSpecies);
					owner.rebuildFishList();
					return REFRESH_FISH;
				}
			}
			break;
		case PARSE_MEMBER:
			if (obj1 instanceof ArrayList) {
				ArrayList<CytanixMap> fishSpecies = (ArrayList<CytanixMap>) obj1;
				if (fishSpecies.size() > 0) {
					owner.cacheMembers(fishSpecies);
					owner.rebuildMemberList();
					return REFRESH_MEMBER;
				}
			}
			break;
		// Rebuilds from the caches as they stand, with no new data; REFRESH_ALL_NOW does the same
		// for the member list.
		case REFRESH_ALL:
			owner.rebuildFishList();
			return REFRESH_FISH;
		case REFRESH_ALL_NOW:
			owner.rebuildMemberList();
			return REFRESH_MEMBER;
		case MOVE_TO_USING: {
			int code = 0;
			// The entry is dropped from membersByCode and stored in fishesByCode under its code
			// (field 55), and the cache is created on first use; e.g. with both caches present the
			// result is 2 + 1 = 3, which refreshes both lists.
			if (obj1 instanceof CytanixMap) {
				CytanixMap map = (CytanixMap) obj1;
				// 删除其他
				if (owner.membersByCode != null) {
					owner.membersByCode.remove(map.getLong(55));
					owner.rebuildMemberList();
					code += REFRESH_MEMBER;
				}
				if (owner.fishesByCode == null) {
					owner.fishesByCode = new LongSparseArray<CytanixMap>();
				}
				owner.fishesByCode.put(map.getLong(55), map);
				owner.rebuildFishList();
				code += REFRESH_FISH;
				return code;
			}
			break;
		}
		case MOVE_TO_OTHER: {
			int code = 0;
			if (obj1 instanceof CytanixMap) {
				// Mirror of MOVE_TO_USING: the entry leaves fishesByCode and is added to
				// membersByCode.
				CytanixMap map = (CytanixMap) obj1;
				// 删除鱼塘
				if (owner.fishesByCode != null) {
					owner.fishesByCode.remove(map.getLong(55));
					owner.rebuildFishList();
					code += REFRESH_FISH;
				}
				if (owner.membersByCode == null) {
					owner.membersByCode = new LongSparseArray<CytanixMap>();
				}
				owner.membersByCode.put(map.getLong(55), map);
				owner.rebuildMemberList();
				code += REFRESH_MEMBER;
				return code;
			}
			break;
		}
		case TOP_SUCCESS: {
			int code = 0;
			// Rebuilds each cache that holds the pinned code so the new pin time re-sorts it; if
			// neither holds it the result is 0, which doInUI ignores.
			if (obj1 instanceof Long) {
				long identity = (Long) obj1;
				if (owner.fishesByCode != null && owner.fishesByCode.get(identity) != null) {
					owner.rebuildFishList();
					code += REFRESH_FISH;
				}

				if (owner.membersByCode != null && owner.membersByCode.get(identity) != null) {
					owner.rebuildMemberList();
					code += REFRESH_MEMBER;
				}
				return code;
			}
			break;
		}
		}
		return null;
	}
}
