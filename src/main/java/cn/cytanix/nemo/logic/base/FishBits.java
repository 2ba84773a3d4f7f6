/*
 * Decodes an 8-byte record: one int split into an 8-bit and a 24-bit field, followed by a second
 * int kept whole.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class FishBits extends StructReader {
	
	public int lowBits;
	
	public int highBits;
	
	public int extra;

	@Override
	public int getSize() {
		// FishStateRecord slices exactly this many bytes before handing them to setData.
		return 8;
	}

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		int packedWord = readInt();
		lowBits = extractInt(packedWord, 0, 8);
		highBits = extractInt(packedWord, 8, 24);
		extra = readInt();
	}
	
}
