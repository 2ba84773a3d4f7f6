/*
 * Decodes a 32-byte header: a timestamp, one 32-bit word split into three fields, an unsigned
 * 32-bit account number, two ints and a balance. getMap returns null.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class ReplyHeader extends StructReader {
	
	public long timestamp;

    // int
    public int flagA;
    public int valueC;
    public int valueD;

	public long accountNo;

    public int code;
    public int status;
    public long balance;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        timestamp = readLong(); // 8
        // int
        {
            int flags = readInt(); // 4
            /*0*/this.flagA = extractInt(flags, 0, 1);
            /*1*/this.valueC = extractInt(flags, 1, 24);
            /*25*/this.valueD = extractInt(flags, 25, 7);
        }
        // The account number is read as unsigned into a long, so it stays non-negative up to
        // 4294967295.
        accountNo = readUnsignedInt(); // 4
        code = readInt(); // 4
        status = readInt(); // 4
        balance = readLong(); // 8
    }

    @Override
    public CytanixMap getMap() {
        return null;
    }
}
