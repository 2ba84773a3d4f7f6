/*
 * Decodes two consecutive ints, userCode then targetCode, and exports them under keys 48 and 698.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class PairRecord extends StructReader{
	
	public int userCode;
	
	public int targetCode;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		// The read order fixes the layout: the first int is userCode.
		userCode = readInt();
		targetCode = readInt();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, userCode);
		map.put(698, targetCode);
		return map;
	}
	
}
