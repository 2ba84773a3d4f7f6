/*
 * Reads eight consecutive ints, 32 bytes in all, into fieldA through fieldH in that order, and
 * decodes nothing else. Reordering the assignments changes which bytes each field receives.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class OctetRecord extends StructReader {
    public int fieldA;
    public int fieldB;
    public int fieldC;
    public int fieldD;
    public int fieldE;
    public int fieldF;
    public int fieldG;
    public int fieldH;
    
    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        fieldA = readInt();
        fieldB = readInt();
        fieldC = readInt();
        fieldD = readInt();
        fieldE = readInt();
        fieldF = readInt();
        fieldG = readInt();
        fieldH = readInt();
    }

}
