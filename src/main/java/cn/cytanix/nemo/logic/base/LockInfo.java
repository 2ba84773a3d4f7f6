/*
 * Decodes a timestamp, one packed word of six fields, a cursor, two unsigned bytes and a 14-byte
 * payload. The total 8 + 4 + 4 + 1 + 1 + 14 = 32 matches getSize.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class LockInfo extends StructReader {
    public long lockTime;
    public int typeA;
    public int typeB;
    public int typeC;
    public int sizeA;
    public int sizeB;
    public int range;
    public int cursor;
    public int flagX;
    public int flagY;
    public byte[] payload;

    @Override
    public int getSize() {
        return 32;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        lockTime = readLong();
        // The widths are 2 + 2 + 2 + 5 + 5 + 16 = 32.
        int bitvalue = readInt();
        typeA = extractInt(bitvalue,0,2);
        typeB = extractInt(bitvalue,2,2);
        typeC = extractInt(bitvalue,4,2);
        sizeA = extractInt(bitvalue,6,5);
        sizeB = extractInt(bitvalue,11,5);
        range = extractInt(bitvalue,16,16);
        cursor = readInt();
        // Masking with 0xff turns a negative byte into the range 0 to 255; for example, byte -1
        // becomes 255.
        flagX = readByte()& 0xff;
        flagY = readByte()& 0xff;
        payload = readBytes(14);

    }

}
