/*
 * Reads a session long and two ints, and getSize reports 16 for embedding in LoginState.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class SessionToken extends StructReader {

	@Override
	public int getSize() {
		return 16;
	}
	
	public long sessionKey;
	public int ttl;
	public int flags;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		sessionKey = readLong();
		ttl = readInt();
		flags = readInt();
	}

}
