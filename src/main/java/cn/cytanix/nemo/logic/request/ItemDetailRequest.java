/*
 * Copies twelve inherited ChainRecord fields into a fresh CytanixMap under distinct fixed keys.
 * headTime goes under key 48 and version under key 1687, the same keys FriendListRequest and
 * MailListRequest2 use.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ChainRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ItemDetailRequest extends ChainRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, headTime);
		map.put(1687, version);
		map.put(698, countB);
		map.put(58, valueA);
		map.put(51, valueB);
		map.put(268, codeC);
		map.put(692, codeB);
		map.put(177, valueC);
		map.put(178, valueD);
		map.put(669, countA);
		map.put(338, stampA);
		map.put(706, codeA);
		return map;
	}

}
