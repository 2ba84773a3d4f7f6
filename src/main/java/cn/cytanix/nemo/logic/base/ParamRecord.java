/*
 * Decodes four ints, a packed int split into autoRenew and quota, and three slot ints. getMap then
 * exposes five of these fields under numeric keys.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ParamRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public int amount;
	public int price;
	public int rate;
	public int cost;
	public int autoRenew;
	public int quota;
	public int[] slots;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		amount = readInt();
		price = readInt();
		rate = readInt();
		cost = readInt();
		int mFlag4 = readInt();
		// autoRenew takes width 1 at start 0 and quota takes width 31 at start 1, together 32.
		autoRenew = extractInt(mFlag4, 0, 1);
		quota = extractInt(mFlag4, 1, 31);
		slots = readInts(3);
	}
	
	@Override
	public CytanixMap getMap() {
		// quota and slots are not put in the map, and key 698 is the same key that
		// ExtendedHeaderRecord uses for its stateA.
		CytanixMap map = new CytanixMap();
		map.put(655, amount);
		map.put(698, price);
		map.put(1540, rate);
		map.put(1539, cost);
		map.put(649, autoRenew);
		return map;
	}
}
