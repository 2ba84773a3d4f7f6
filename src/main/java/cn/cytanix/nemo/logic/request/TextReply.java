/*
 * Decodes a 48-byte record made of an order number, a word split into kind and code, a sequence
 * and a 32-byte title; getMap keys three of these.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class TextReply extends StructReader {

    public long orderNo;
    public int kind;
    public int code;
    public int sequence;

    public String title;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        orderNo = readLong(); // 8
        // int
        {
            // kind takes 8 bits from offset 0 and code the 24 bits from offset 8, so code holds up
            // to 2^24 distinct values.
            int flags = readInt(); // 4
            /*0*/this.kind = extractInt(flags, 0, 8);
            /*8*/this.code = extractInt(flags, 8, 24);
        }
        sequence = readInt(); // 4
        title = readString(32); // 32
    }

    @Override
    public CytanixMap getMap() {
        CytanixMap map = new CytanixMap();
        map.put(51, orderNo);
        map.put(669, kind);
        map.put(256, title);
        return map;
    }
}
