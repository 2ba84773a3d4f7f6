/*
 * Decodes a shop reply. Its first long fills timeJ and its last fills orderId, with packed flags,
 * amounts and two unsigned times in between.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ShopInfoReply extends StructReader {
	public long orderId;
	public long flagB;
	public long rateC;
	public long flagD;
	public long amountE;
	public long amountF;
	public long timeG;
	public long timeH;
	public int kindI;
	public long timeJ;
	public int countK;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		timeJ = readLong();
		// Only the low six bits are used: widths 1, 4 and 1, starting at bits 0, 1 and 5.
		long v = readLong();
		flagB = extractLong(v, 0, 1);
		rateC = extractLong(v, 1, 4);
		flagD = extractLong(v, 5, 1);
		amountE = readLong();
		amountF = readLong();
		// Unsigned 32-bit values go into long fields, so values above 2147483647 stay positive.
		timeG = readUnsignedInt();
		timeH = readUnsignedInt();
		kindI = readInt();
		countK = readInt();
		orderId = readLong();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(338, orderId);
		map.put(692, rateC);
		map.put(788, flagD);
		map.put(51, amountE);
		map.put(59, amountF);
		map.put(1687, kindI);
		map.put(177, timeG);
		map.put(178, timeH);
		return map;
	}
}
