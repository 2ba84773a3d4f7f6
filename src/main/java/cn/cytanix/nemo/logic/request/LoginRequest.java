/*
 * Exports inherited lock values; rangeC appears twice, raw under 4865 and converted by
 * CodeUtil.getRealFishCode under 677.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class LoginRequest extends cn.cytanix.nemo.logic.base.Lock{

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(4865, rangeC);
		map.put(677, CodeUtil.getRealFishCode(rangeC));
		map.put(692, rangeE);
		map.put(1689, valueG);
		map.put(656, valueH);
		map.put(290, timeK);
		// The mask keeps only the low 32 bits, so a value of -1 is exported as 4294967295.
		map.put(4866, timeL&0xffffffffl);
		return map;
	}

}
