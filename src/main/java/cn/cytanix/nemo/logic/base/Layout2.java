/*
 * Decodes a layout record: two ints, one 64-bit word split into ten bit fields, eight more ints
 * (three of them as an array), two 64-bit times, a size int and a fixed 36-byte payload, 104 bytes
 * in all. It does not override getSize.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class Layout2 extends StructReader {
    public int widthA;
    public int heightB;
    public int fieldC;
    public int fieldD;
    public int fieldE;
    public int fieldF;
    public int flagG;
    public int flagH;
    public int fieldI;
    public int fieldJ;
    public int fieldK;
    public int fieldL;
    public int count;
    public int total;
    public int[] items;
    public int x;
    public int y;
    public int z;
    public long timeS;
    public long timeT;
    public int size;
    public byte[] payload;

    @Override public void setData(byte[] data){
        super.setData(data);

        widthA = readInt();
        heightB = readInt();

        // The ten fields are pulled from a long with extractInt. The widths 5+4+4+12+1+1+5+3+9+20
        // = 64, and each field starts where the previous one ends, so fieldL spans bits 44 through
        // 63.
        long packedNumber = readLong();
        fieldC = extractInt(packedNumber, 0, 5);
        fieldD = extractInt(packedNumber, 5, 4);
        fieldE = extractInt(packedNumber, 9, 4);
        fieldF = extractInt(packedNumber, 13, 12);
        flagG = extractInt(packedNumber, 25, 1);
        flagH = extractInt(packedNumber, 26, 1);
        fieldI = extractInt(packedNumber, 27, 5);
        fieldJ = extractInt(packedNumber, 32, 3);
        fieldK = extractInt(packedNumber, 35, 9);
        fieldL = extractInt(packedNumber, 44, 20);

        count = readInt();
        total = readInt();
        items = readInts(3);
        x = readInt();
        y = readInt();
        z = readInt();

        timeS = readLong();
        timeT = readLong();

        size = readInt();
        // The payload is always 36 bytes, whatever value size holds, and it ends the record at
        // offset 104.
        payload = readBytes(36);
    }
}
