/*
 * Decodes a key, a packed int split into seven sub-fields, three ints and a long deadline from a
 * byte array, reading them in that fixed order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ConfigRecord extends StructReader {

	public long stamp;
	public int typeFlag;
	public int subType;
	public int group;
	public int enabled;
	public int quality;
	public int grade;
	public int score;
	public int minLevel, maxLevel;
	public int bonus;
	public long deadline;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		stamp = readLong();
		int mFlag1 = readInt();
		// The starts are 0, 1, 11, 15, 16, 20 and 24, and the widths are 1, 10, 4, 1, 4, 4 and 8.
		// They run back to back, and score takes bits 24 through 31.
		typeFlag = extractInt(mFlag1, 0, 1);
		subType = extractInt(mFlag1, 1, 10);
		group = extractInt(mFlag1, 11, 4);
		enabled = extractInt(mFlag1, 15, 1);
		quality = extractInt(mFlag1, 16, 4);
		grade = extractInt(mFlag1, 20, 4);
		score = extractInt(mFlag1, 24, 8);
		minLevel = readInt();
		maxLevel = readInt();
		bonus = readInt();
		deadline = readLong();
	}
	
}
