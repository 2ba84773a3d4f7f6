/*
 * Exports the inherited snapshot id and four range values into a CytanixMap under fixed numeric
 * keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Snapshot;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class MailListRequest extends Snapshot{

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(692, rangeC);
		map.put(2570, rangeD);
		map.put(701, rangeE);
		map.put(662, rangeF);
		return map;
	}
	
}
