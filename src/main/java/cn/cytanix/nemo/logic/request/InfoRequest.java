package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.TripleRecord2;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class InfoRequest extends TripleRecord2 {

	@Override
	public CytanixMap getMap() {
		// Keys are the numeric field ids expected by the receiver; changing one changes which
		// field the value lands in.
		CytanixMap map = new CytanixMap();
		map.put(669, timeA);
		map.put(792, timeB);
		map.put(2822, timeC);
		return map;
	}
}
