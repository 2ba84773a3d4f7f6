/*
 * Reads three ints and writes them back in the same order through getExtra. It declares itself
 * Serializable.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import java.io.Serializable;

public class TripleRecord extends StructReader implements Serializable {

	@Override
	public int getSize() {
		return 0;
	}

	public int width, height, depth;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		width = readInt();
		height = readInt();
		depth = readInt();
	}
	
	@Override
	public byte[] getExtra() {
		// The writes follow the same width, height, depth order that setData reads, and
		// getExtraCopy supplies the returned array.
		writeInt(width);
		writeInt(height);
		writeInt(depth);
		return getExtraCopy();
	}

}
