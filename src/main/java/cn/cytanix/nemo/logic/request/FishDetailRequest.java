/*
 * Exports chosen FishDetail values, four of them from the nested status record, as a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.FishDetail;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class FishDetailRequest extends FishDetail{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, fishId);
		// valueBits goes through CodeUtil.getRealFishCode instead of being stored raw.
		map.put(677, CodeUtil.getRealFishCode(valueBits));
		// The mask widens level as unsigned: a level of -1 becomes 4294967295 instead of -1L.
		map.put(4866, ((long)level) & 0xffffffffl);
		map.put(692, typeBits);
		map.put(4864, groupBits);
		map.put(4865, tailBits);
		map.put(6, goldB);
		map.put(10, goldC);
		map.put(368, timeStamp);
		map.put(2048, status.sessionId);
		map.put(53, status.attempts);
		map.put(130, status.retryCount);
		map.put(54, status.lastCode);
		map.put(1689, exp);
		return map;
	}
	
}
