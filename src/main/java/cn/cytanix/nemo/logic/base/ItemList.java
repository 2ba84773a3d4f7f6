/*
 * Reads exactly 24 ints into items, and nothing else in the buffer is decoded.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ItemList extends StructReader {
    public int[] items;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        items = readInts(24);
    }

    @Override
    public int getSize() {
        return 0;
    }

}
