/*
 * Decodes a task record from bytes: a timestamp, a packed word split into six fields, a count, a
 * task id, four raw bytes and eight trailing ints. getMap publishes only kind, flagC and extraF;
 * setData must run first or these stay zero.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TaskStateResponse extends StructReader {
	
    public long timestamp;
    public int flagA;
    public int level;
    public int kind;
    public int flagB;
    public int flagC;
    public int state;
    public int count;
    public long taskId;
    public byte[] payload;
    public int extraA;
    public int extraB;
    public int extraC;
    public int extraD;
    public int extraE;
    public int extraF;
    public int extraG;
    public int extraH;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		// Each read advances the position, so the reads below must stay in this exact order to
		// match the byte layout.
		this.timestamp = readLong();
		int bits1 = readInt();
		// The pairs 0+1, 1+20, 21+7, 28+1, 29+1 and 30+2 cover all 32 bits, with state taking the
		// top two.
		this.flagA = extractInt(bits1, 0, 1);
		this.level = extractInt(bits1, 1, 20);
		this.kind = extractInt(bits1, 21, 7);
		this.flagB = extractInt(bits1, 28, 1);
		this.flagC = extractInt(bits1, 29, 1);
		this.state = extractInt(bits1, 30, 2);
		this.count = readInt();
		this.taskId = readLong();
		this.payload = readBytes(4);
		this.extraA = readInt();
		this.extraB = readInt();
		this.extraC = readInt();
		this.extraD = readInt();
		this.extraE = readInt();
		this.extraF = readInt();
		this.extraG = readInt();
		this.extraH = readInt();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(710, kind);
		map.put(788, flagC);
		map.put(698, extraF);
		return map;
	}

}
