/*
 * Decodes four arrays of three longs each, keysA through keysD in that order, from the byte data.
 * getMap returns null here, leaving map output to SignatureDetailResponse.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class SignatureListResponse extends StructReader {
	
    public long[] keysA;
    public long[] keysB;
    public long[] keysC;
    public long[] keysD;

	@Override
	public int getSize() {
		return 0;
	}

	@Override
	public CytanixMap getMap() {
		return null;
	}

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		this.keysA = readLongs(3);
		this.keysB = readLongs(3);
		this.keysC = readLongs(3);
		this.keysD = readLongs(3);
	}

}
