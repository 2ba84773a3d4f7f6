/*
 * Decodes a fixed-order record in setData once the bytes are handed to StructReader. The order of
 * the reads is the layout, so moving any line shifts every later field.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

@SuppressWarnings("unused")
public class BriefProfileReply extends StructReader {

    public long uid;

    public int flagB;
    public int typeC;
    public int sizeD;

    public long timeE;

    public int countF;
    public int countG;

    public byte[] payload;

    public String title;
    public String note;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        uid = readLong(); // 8
        // int
        {
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.typeC = extractInt(flags, 1, 31);
        }
        sizeD = readInt(); // 4

        timeE = readLong(); // 8

        countF = readInt(); // 4
        countG = readInt(); // 4

        payload = readBytes(12);

        // Together with the 12 raw payload bytes, the 52-byte title and 8-byte note bring the
        // fields read here to 104 bytes.
        title = readString(52);
        note = readString(8);
    }
}
