/*
 * Decodes a record of a 64-bit id, one int split into four bit fields, three ints and a nested
 * ByteHeader. The bit-field widths are 1, 2, 15 and 14, which sum to 32.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ComplexRecord extends StructReader {
    public long id;
    public int flagB;
    public int bitsC;
    public int bitsD;
    public int bitsE;
    public int valueF;
    public int valueG;
    public int valueH;
    public ByteHeader secret;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        bitsC = extractInt(packedNumber, 1, 2);
        bitsD = extractInt(packedNumber, 3, 15);
        bitsE = extractInt(packedNumber, 18, 14);

        valueF = readInt();
        valueG = readInt();
        valueH = readInt();

        // The byte count handed to the nested header is whatever a fresh ByteHeader returns from
        // getSize, and the outer reads advance by that amount.
        secret = new ByteHeader();
        secret.setData(readBytes(secret.getSize()));
    }
}
