/*
 * Exports the inherited status record as a CytanixMap: a sequence number, a start time, eleven
 * enabled values, five ranks and three score values.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.StatusRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ChestRequest extends StatusRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(707, seq);
		map.put(761, startTs);
		// Keys run from -24575 to -24567, then -24559 to -24551; -24566 through -24560 are
		// skipped, and enabledJ alone uses the positive key 16.
		map.put(-24575, enabledA);
		map.put(-24574, enabledB);
		map.put(-24573, enabledC);
		map.put(-24572, enabledD);
		map.put(-24571, enabledE);
		map.put(-24570, enabledF);
		map.put(-24569, enabledG);
		map.put(-24568, enabledH);
		map.put(-24567, enabledI);
		map.put(16, enabledJ);
		map.put(-24559, enabledK);
		map.put(-24558, rankA);
		map.put(-24557, rankB);
		map.put(-24556, rankC);
		map.put(-24555, rankD);
		map.put(-24554, rankE);
		map.put(-24553, scoreLo);
		map.put(-24552, scoreHi);
		map.put(-24551, scoreTop);
		return map;
	}
	
}
