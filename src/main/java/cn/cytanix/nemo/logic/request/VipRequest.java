/*
 * Copies the four inherited QuadValues fields, valueA to valueD, into a new CytanixMap, each under
 * its own key.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.QuadValues;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class VipRequest extends QuadValues {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(669, valueA);
		map.put(4866, valueB);
		map.put(698, valueC);
		map.put(674, valueD);
		return map;
	}

}
