/*
 * Decodes a player record from bytes, splitting a packed short and a packed long into small
 * fields, and writes the decoded rank into a shared entry from BaseApp's info loader. setData
 * reads strictly in wire order and must run before getMap. getMap publishes only fifteen of the
 * fields and widens two signed values to unsigned.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class PlayerInfoResponse extends StructReader {
	
    public long flagH;
    public long codeB;
    public short[] shortsC;
    public short shortD;
    public int tailCount;
    public String label;
    public long playerId;
    public short flagA;
    public short flagB;
    public short flagC;
    public short typeA;
    public short flagD;
    public short flagE;
    public short flagF;
    public short flagG;
    public short typeB;
    public short levelA;
    public byte modeA;
    public byte modeB;
    public int countA;
    public short rankA;
    public byte modeC;
    public byte modeD;
    public int countB;
    public long timeA;
    public long timeB;
    public long timeC;
    public int countC;
    public int countD;
    public int countE;
    public int countF;
    public long valueA;

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(2305, flagB);
		map.put(2306, flagC);
		map.put(2308, typeA);
		map.put(2309, flagE);
		map.put(4352, flagF);
		map.put(2312, typeB);
		map.put(656, tailCount);
		// The & 0xff turns the signed byte into the range 0..255, so a stored byte of -1 is sent
		// as 255.
		map.put(2310, modeD & 0xff);
		map.put(2311, timeC);
		map.put(48, playerId);
		// Masking with 0xffffffffl widens the int to a non-negative long, so -1 becomes
		// 4294967295.
		map.put(5, countD & 0xffffffffl);
		map.put(669, rankA);
		map.put(659, countC);
		map.put(691, valueA);
		map.put(680, flagH);
		
		return map;
	}

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		this.playerId = this.readLong();
		short typeBits = this.readShort();
		// Read as start and width, the pairs 0+1 through 11+5 cover all 16 bits of the short, with
		// levelA taking the top five.
		this.flagA = this.extractShort(typeBits, 0, 1);
		this.flagB = this.extractShort(typeBits, 1, 1);
		this.flagC = this.extractShort(typeBits, 2, 1);
		this.typeA = this.extractShort(typeBits, 3, 2);
		this.flagD = this.extractShort(typeBits, 5, 1);
		this.flagE = this.extractShort(typeBits, 6, 1);
		this.flagF = this.extractShort(typeBits, 7, 1);
		this.flagG = this.extractShort(typeBits, 8, 1);
		this.typeB = this.extractShort(typeBits, 9, 2);
		this.levelA = this.extractShort(typeBits, 11, 5);
		this.modeA = readByte();
		this.modeB = readByte();
		this.countA = readInt();
		this.rankA = readShort();
		this.modeC = readByte();
		this.modeD = readByte();
		this.countB = readInt();
		this.timeA = readLong();
		this.timeB = readLong();
		this.timeC = readLong();
		this.countC = readInt();
		this.countD = readInt();
		this.countE = readInt();
		this.countF = readInt();
		this.valueA = readLong();
		long tailaBits = readLong();
		// Only the low five bits of this long are decoded into fields.
		this.flagH = this.extractLong(tailaBits, 0, 1);
		this.codeB = this.extractLong(tailaBits, 1, 4);
		// two longs that are skipped
		readLong();
		readLong();
		// Thirteen shorts follow the two skipped longs. The count must stay 13, or the later
		// shortD, tailCount and label reads land on the wrong bytes.
		this.shortsC = readShorts(13);
		this.shortD = this.readShort();
		this.tailCount = this.readInt();
		this.label = this.readString(32);
		// A zero playerId skips the loader update; any other id has its loader entry set to rankA
		// after every decode.
		if(playerId != 0) {
			BaseApp.getInfoLoader().getCytanixString(playerId).num = rankA;
		}
	}
}
