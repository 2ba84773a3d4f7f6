package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.TaggedBlock;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps the parsed body fields, plus this block's expireTime, onto transport keys.
 */
public class PlayerExtraReply extends TaggedBlock {
	@Override
	public CytanixMap getMap() {
		CytanixMap result = new CytanixMap();
		result.put(48, body.petId);
		result.put(682, body.kindC);
		result.put(692, body.kindD);
		result.put(131, body.kindE);
		result.put(660, body.key);
		result.put(1688, body.ids);
		result.put(1689, body.levels);
		result.put(1687, body.data2);
		result.put(674, body.reserve);
		result.put(177, body.time);
		result.put(178, body.tail);
		result.put(779, this.expireTime);
		
		return result;
	}
}
