/*
 * Copies the inherited GeneDetail fields into a new CytanixMap under fixed integer keys, so each
 * getMap call reflects the fields' current values.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.GeneDetail;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class AccountInfoRequest extends GeneDetail {
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, geneId);
		map.put(2819, timeO);
		map.put(1689, levelM);
		map.put(761, timeP);
		map.put(290, timeR);
		map.put(-31728, flagE);
		map.put(292, bitsD);
		map.put(740, bitsH);
		map.put(269, flagC);
		return map;
	}

}
