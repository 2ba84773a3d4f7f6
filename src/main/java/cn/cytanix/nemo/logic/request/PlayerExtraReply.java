/*
 * Copies the fields of the inherited TaggedBlock body into a map, along with expireTime from the
 * block itself. body must already be set, because every field but the last is read through it.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.TaggedBlock;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class PlayerExtraReply extends TaggedBlock {
	@Override
	public CytanixMap getMap() {
		CytanixMap result = new CytanixMap();
		result.put(48, body.baseTime);
		result.put(682, body.kindA);
		result.put(692, body.kindB);
		result.put(131, body.levelA);
		result.put(660, body.levelB);
		result.put(1688, body.countB);
		result.put(1689, body.valueA);
		result.put(1687, body.valueB);
		result.put(674, body.valueC);
		result.put(177, body.stampA);
		result.put(178, body.stampB);
		result.put(779, this.expireTime);
		
		return result;
	}
}
