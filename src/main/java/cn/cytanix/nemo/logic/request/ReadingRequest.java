/*
 * Reads a 24-byte record made of an account number, an int, two shorts and two more ints. getMap
 * maps five of these by number, and total is decoded but gets no key.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class ReadingRequest extends StructReader {

	public long accountNo;

    public int amount;

    public short currency;
    public short unit;

    public int fee;
    public int total;

	@Override
	public void setData(byte[] data) {
        super.setData(data);

        accountNo = readLong(); // 8
        amount = readInt(); // 4

        currency = readShort(); // 2
        unit = readShort(); // 2

        fee = readInt(); // 4
        total = readInt(); // 4
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();

        // accountNo goes under key 48, the key several other records here also use for their
        // leading long.
        map.put(48, accountNo);
        map.put(696, amount);
        map.put(2, currency);
        map.put(697, unit);
        map.put(737, fee);
		
		return map;
	}
}
