/*
 * Decodes a tag record: a 64-bit id, a packed int of six fields, six ints, one byte split into two
 * 4-bit halves, a 27-byte payload, a time and fifteen more longs, 192 bytes in all. It does not
 * override getSize.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class Tag extends StructReader {
    public long id;
    public int flagB;
    public int rangeC;
    public int rangeD;
    public int rangeE;
    public int rangeF;
    public int rangeG;
    public int valueH;
    public int valueI;
    public int valueJ;
    public int valueK;
    public int valueL;
    public int valueM;
    public byte signA;
    public byte signB;
    public byte[] payload;
    public long time;
    public long[] timeList;

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+10+4+4+7+6 = 32, each starting where the last one ends.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        rangeC = extractInt(packedNumber, 1, 10);
        rangeD = extractInt(packedNumber, 11, 4);
        rangeE = extractInt(packedNumber, 15, 4);
        rangeF = extractInt(packedNumber, 19, 7);
        rangeG = extractInt(packedNumber, 26, 6);

        valueH = readInt();
        valueI = readInt();
        valueJ = readInt();
        valueK = readInt();
        valueL = readInt();
        valueM = readInt();

        // signA takes bits 0-3 and signB takes bits 4-7 of this single byte, via extractByte.
        byte packedByte = readByte();
        signA = extractByte(packedByte, 0, 4);
        signB = extractByte(packedByte, 4, 4);

        // The one packed byte at offset 36 plus 27 payload bytes total 28, so time starts at
        // offset 64.
        payload = readBytes(27);

        time = readLong();
        // timeList holds fifteen longs, bytes 72 through 191.
        timeList = readLongs(15);
    }
}
