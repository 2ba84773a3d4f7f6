/*
 * Builds a CytanixMap from BonusRecord fields and sends typeA twice: converted by
 * CodeUtil.getRealFishCode under key 677, and raw under key 786.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.BonusRecord;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class RealmRequest extends BonusRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, time);
		map.put(677, CodeUtil.getRealFishCode(typeA));
		map.put(786, typeA);
		map.put(1689, valueA);
		// The mask keeps only the low 32 bits as a non-negative value, so -1 is sent as
		// 4294967295.
		map.put(4866, longA & 0xFFFFFFFFL);
		map.put(368, longB);
		return map;
	}

}
