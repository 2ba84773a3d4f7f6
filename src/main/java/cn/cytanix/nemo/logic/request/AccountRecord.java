/*
 * Decodes an account id, then two fixed-width strings of widths 32 and 8, in that order.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

public class AccountRecord extends StructReader{
	
	public long accountId;
	
	public String name;
	
	public String code;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		accountId = readLong();
		name = readString(32);
		code = readString(8);
	}
	
}
