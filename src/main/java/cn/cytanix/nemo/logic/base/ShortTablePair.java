/*
 * Reads two 128-entry short arrays back to back, 256 shorts in all. shortsB starts right after the
 * last entry of shortsA.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ShortTablePair extends StructReader {
    public short[] shortsA;
    public short[] shortsB;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        shortsA = readShorts(128);
        shortsB = readShorts(128);
    }
}
