/*
 * Reads four consecutive ints. getSize returns 16, which equals the 4 × 4 bytes that setData
 * consumes.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class QuadValues extends StructReader {
    public int valueA;

    public int valueB;

    public int valueC;

    public int valueD;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        valueA = readInt();
        valueB = readInt();
        valueC = readInt();
        valueD = readInt();
    }

    @Override
    public int getSize() {
        return 16;
    }

}
