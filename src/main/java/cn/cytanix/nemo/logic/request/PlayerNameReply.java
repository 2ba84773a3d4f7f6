/*
 * Reads a user id, a creation time and two strings (with arguments 32 and 8) in that order. It
 * does not override getMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

public class PlayerNameReply extends StructReader {
	public long userId;
	public long createTime;
	public String firstName;
	public String lastName;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		userId = this.readLong();
		createTime = this.readLong();
		firstName = this.readString(32);
		lastName = this.readString(8);
	}
}
