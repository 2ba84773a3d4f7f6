/*
 * Decodes a fixed-size profile, 192 according to getSize, into arrays, shorts, a packed int and
 * stat ints. LoginState reads exactly that many bytes for it. The read order differs from the
 * declaration order: keys are read first and tags last, even though tags is declared first.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ProfileData extends StructReader {

	@Override
	public int getSize() {
		return 192;
	}

	public long[] tags;
	public long[] keys;
	public long seed;
	public int mode;
	public short shortA, shortB;
	public int lo;
	public int enabledFlag;
	public int ready;
	public int depth;
	public int hp;
	public int mp;
	public int sp;
	public int[] cells;
	public int cx, cy;
	public short shortC, shortD;
	public int strength;
	public int agility;
	public int intellect;
	public int stamina;
	public int spirit;
	public int charm;
	public int luck;
	public int rage;
	public int[] tokens;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		// Four longs are read here, while the seven tags are read at the very end.
		keys = readLongs(4);
		seed = readLong();
		mode = readInt();
		shortA = readShort(); shortB = readShort();
		int mFlag10 = readInt();
		// The widths 16, 1, 1 and 14 at starts 0, 16, 17 and 18 fill the 32 bits.
		lo = extractInt(mFlag10, 0, 16);
		enabledFlag = extractInt(mFlag10, 16, 1);
		ready = extractInt(mFlag10, 17, 1);
		depth = extractInt(mFlag10, 18, 14);
		hp = readInt();
		mp = readInt();
		sp = readInt();
		// The array counts 5 here, 2 for tokens and 7 for tags are fixed, so changing any one of
		// them shifts every later field.
		cells = readInts(5);
		cx = readInt(); cy = readInt();
		shortC = readShort(); shortD = readShort();
		strength = readInt();
		agility = readInt();
		intellect = readInt();
		stamina = readInt();
		spirit = readInt();
		charm = readInt();
		luck = readInt();
		rage = readInt();
		tokens = readInts(2);
		tags = readLongs(7);
	}

}
