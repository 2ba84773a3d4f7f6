/*
 * Decodes a role record from bytes in setData. It unpacks one 32-bit word into eleven fields, then
 * reads a fixed run of ints, a long, four raw bytes and seven trailing ints. getMap publishes only
 * roleId and flagF, so the other decoded values are reached through the public fields.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class RoleInfoResponse extends StructReader {
	
    public int extraB;
    public int extraC;
    public int extraD;
    public int extraE;
    public int extraF;
    public int extraG;
    public long roleId;
    public int flagA;
    public int typeA;
    public int flagB;
    public int typeB;
    public int typeC;
    public int level;
    public int flagC;
    public int flagD;
    public int flagE;
    public int codeA;
    public int flagF;
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;
    public int valueE;
    public int valueF;
    public int valueG;
    public long timeA;
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public byte[] tagA;
    public int extraA;

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(59, roleId);
		map.put(2564, flagF);
		return map;
	}

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		this.roleId = this.readLong();
		int structType = this.readInt();
		// The start/width pairs run 0+1, 1+2, 3+1, 4+2, 6+2, 8+8, 16+1, 17+1, 18+1, 19+12 and
		// 31+1. They cover bits 0 to 31 once, with flagF in the top bit.
		this.flagA = this.extractInt(structType, 0, 1);
		this.typeA = this.extractInt(structType, 1, 2);
		this.flagB = this.extractInt(structType, 3, 1);
		this.typeB = this.extractInt(structType, 4, 2);
		this.typeC = this.extractInt(structType, 6, 2);
		this.level = this.extractInt(structType, 8, 8);
		this.flagC = this.extractInt(structType, 16, 1);
		this.flagD = this.extractInt(structType, 17, 1);
		this.flagE = this.extractInt(structType, 18, 1);
		this.codeA = this.extractInt(structType, 19, 12);
		this.flagF = this.extractInt(structType, 31, 1);
		this.valueA = this.readInt();
		this.valueB = this.readInt();
		this.valueC = this.readInt();
		this.valueD = this.readInt();
		this.valueE = this.readInt();
		this.valueF = this.readInt();
		this.valueG = this.readInt();
		this.timeA = this.readLong();
		this.countA = this.readInt();
		this.countB = this.readInt();
		this.countC = this.readInt();
		this.countD = this.readInt();
		// The four-byte tag sits between countD and extraA, so its length must stay 4 for the
		// extra ints to line up.
		this.tagA = this.readBytes(4);
		// extraA is declared last but read first of the extras; only this read order matters, not
		// the order of the declarations.
		this.extraA = this.readInt();
		this.extraB = this.readInt();
		this.extraC = this.readInt();
		this.extraD = this.readInt();
		this.extraE = this.readInt();
		this.extraF = this.readInt();
		this.extraG = this.readInt();
	}

}
