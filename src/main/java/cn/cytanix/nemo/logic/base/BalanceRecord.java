/*
 * Reads two longs, four ints and a final long from a byte array, in declaration order, into public
 * fields, and declares itself Serializable.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import java.io.Serializable;

public class BalanceRecord extends StructReader implements Serializable {

	@Override
	public int getSize() {
		return 0;
	}

	public long baseId;
	public long ownerId;
	public int mode;
	public int rank;
	public int score;
	public int streak;
	public long expireTime;
	
	@Override
	public void setData(byte[] data) {
		// The reads run one after another, so their order alone fixes the byte layout.
		super.setData(data);
		baseId = readLong();
		ownerId = readLong();
		mode = readInt();
		rank = readInt();
		score = readInt();
		streak = readInt();
		expireTime = readLong();
	}

}
