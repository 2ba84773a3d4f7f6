/*
 * Decodes a long account id followed by two ints, and exports all three under keys 48, 761 and
 * -30456.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class RewardRecord extends StructReader {
	
	public long accountId;
	
	public int rewardType;
	
	public int rewardCount;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		accountId = readLong();
		rewardType = readInt();
		rewardCount = readInt();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, accountId);
		map.put(761, rewardType);
		map.put(-30456, rewardCount);
		return map;
	}
	
}
