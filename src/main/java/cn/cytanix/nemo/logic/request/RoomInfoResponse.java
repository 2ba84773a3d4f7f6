/*
 * Decodes a room record from exactly the byte count getSize reports: 8+4+4 for the id, header and
 * status, 32 for four longs, 16 for four ints, 4 for the tail word and 4+56 for the tags,
 * totalling 128. getMap returns null, so the decoded values are reached only through the public
 * fields.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class RoomInfoResponse extends StructReader {
	
    public long roomId;
    public int flagA;
    public int modeA;
    public int levelA;
    public int sizeA;
    public int countA;
    public int status;
    public long[] ids;
    public int[] values;
    public int codeA;
    public int codeB;
    public int codeC;
    public byte[] tagA;
    public byte[] tagB;

	@Override
	public int getSize() {
		return 128;
	}

	@Override
	public CytanixMap getMap() {
		return null;
	}

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		this.roomId = this.readLong();
		int header = this.readInt();
		// The header pairs 0+1, 1+3, 4+4, 8+3 and 11+21 fill the whole word; the tail word below
		// splits the same way as 0+8, 8+2 and 10+22.
		this.flagA = this.extractInt(header, 0, 1);
		this.modeA = this.extractInt(header, 1, 3);
		this.levelA = this.extractInt(header, 4, 4);
		this.sizeA = this.extractInt(header, 8, 3);
		this.countA = this.extractInt(header, 11, 21);
		this.status = this.readInt();
		this.ids = this.readLongs(4);
		this.values = this.readInts(4);
		int tail = this.readInt();
		this.codeA = this.extractInt(tail, 0, 8);
		this.codeB = this.extractInt(tail, 8, 2);
		this.codeC = this.extractInt(tail, 10, 22);
		this.tagA = this.readBytes(4);
		this.tagB = this.readBytes(56);
	}

}
