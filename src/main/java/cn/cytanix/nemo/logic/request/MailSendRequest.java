/*
 * Copies the inherited ShortRecord fields time, isFlagA, isFlagB, valueA and count into a new
 * CytanixMap under fixed keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ShortRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class MailSendRequest extends ShortRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, time);
		map.put(650, isFlagA);
		map.put(282, isFlagB);
		map.put(714, valueA);
		map.put(699, count);
		return map;
	}

}
