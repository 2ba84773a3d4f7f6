/*
 * Maps eleven PlayerRecord values into a CytanixMap. Three come from the nested pairInfo object,
 * which must be non-null when getMap runs, or the dereference throws NullPointerException.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.PlayerRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class RoomSettingsRequest extends PlayerRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(368, time);
		map.put(775, mode);
		map.put(698, indexA);
		map.put(706, indexB);
		map.put(692, flagA);
		map.put(55, codeA);
		map.put(699, valueA);
		map.put(656, pairInfo.count);
		map.put(681, pairInfo.shortA);
		map.put(774, pairInfo.shortB);
        map.put(805, valueB);
		return map;
	}
}
