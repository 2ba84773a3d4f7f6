/*
 * Copies sixteen inherited asset values into one CytanixMap, each under its own numeric key, with
 * tag under the negative key -32757.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.AssetRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class MailRequest extends AssetRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		// stamp fills key 48 here.
		map.put(48, stamp);
		map.put(696, flag);
		map.put(682, category);
		map.put(692, level);
		map.put(2570, code);
		map.put(672, index);
		map.put(787, width);
		map.put(671, height);
		map.put(4866, depth);
		map.put(290, timeA);
		map.put(21, timeB);
		map.put(788, timeC);
		map.put(50, timeD);
		map.put(786, value);
		map.put(-32757, tag);
		map.put(715, payload);
		return map;
	}

}
