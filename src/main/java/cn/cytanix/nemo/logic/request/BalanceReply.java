/*
 * Parses a balance reply made of two longs and four ints, splits one int into a 2-bit and a 30-bit
 * field, and maps the account id, amount and state.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class BalanceReply extends StructReader {
	public long accountId;
	public long total;
	public int amount;
	public int state;
	public int rank;
	public int flagF;
	public int flagG;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		accountId = readLong();
		total = readLong();
		amount = readInt();
		// Widths 2 and 30 fill this int exactly.
		int v = readInt();
		state = extractInt(v, 0, 2);
		rank = extractInt(v, 2, 30);
		flagF = readInt();
		flagG = readInt();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(656, accountId);
		map.put(698, amount);
		map.put(662, state);
		return map;
	}
}
