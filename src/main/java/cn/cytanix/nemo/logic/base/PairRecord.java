/*
 * Decodes an int count and two shorts. getSize returns 8, matching 4 + 2 + 2 bytes, and
 * PlayerRecord uses it to slice out its embedded pair.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class PairRecord extends StructReader {
    public int count;
    public short shortA;
    public short shortB;

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        count = readInt();
        shortA = readShort();
        shortB = readShort();
    }
}
