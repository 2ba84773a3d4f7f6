/*
 * Serializes a Reward for sending; getMap builds a fresh map on every call, so it reflects the
 * fields at that moment.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Reward;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class AttendanceRecord extends Reward {

	/**
	 * Sends four fields of the parent reward under their numeric keys.
	 */
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
        map.put(48, rewardId);
        map.put(656, kind);
		map.put(696, amount);
		map.put(697, extra8);
		return map;
	}
}
