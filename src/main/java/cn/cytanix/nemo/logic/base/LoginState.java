/*
 * Assembles a login snapshot from an embedded SessionToken, an embedded ProfileData, four longs,
 * nine ints, a packed version int, an embedded PositionRecord and eight slot ints. Each embedded
 * record reads a slice as long as its own getSize (16, 192 and 24), so the order of these calls
 * fixes where every later field begins.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class LoginState extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}
	
	public SessionToken session;
	public ProfileData profile;
	public long startTime, endTime;
	public long lastTime;
	public long mark;
	public int gold, diamonds;
	public int exp;
	public int vip;
	public int ticket;
	public int energy;
	public int stamina;
	public int morale;
	public int luck;
	public int majorVer;
	public int hidden;
	public int minorVer;
	public PositionRecord position;
	public int[] slots;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		// Each object is constructed before the read because its getSize chooses the slice length.
		session = new SessionToken(); session.setData(readBytes(session.getSize()));
		profile = new ProfileData();  profile.setData(readBytes(profile.getSize()));
		startTime = readLong(); endTime = readLong();
		lastTime = readLong(); mark = readLong();
		gold = readInt(); diamonds = readInt();
		exp = readInt(); vip = readInt();
		ticket = readInt(); energy = readInt();
		stamina = readInt(); morale = readInt();
		luck = readInt();
		int mFlag23 = readInt();
		// Widths of 8, 1 and 23 split the int, so minorVer holds bits 9 through 31.
		majorVer = extractInt(mFlag23, 0, 8);
		hidden = extractInt(mFlag23, 8, 1);
		minorVer = extractInt(mFlag23, 9, 23);
		// position is read from the 24 bytes that PositionRecord.getSize reports.
		position = new PositionRecord(); position.setData(readBytes(position.getSize()));
		slots = readInts(8);
	}
	
}
