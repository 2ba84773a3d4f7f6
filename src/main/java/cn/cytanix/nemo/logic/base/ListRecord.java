/*
 * Decodes a timestamp, a skipped flag word, a count, three longs, three ints and a total.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ListRecord extends StructReader {
    public long time;
    public int count;
    public long[] longs;
    public int[] ints;
    public int total;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // flag word, read but not used
        readInt();
        // The bare readInt above must stay, because it makes count start after the flag word.
        count = readInt();
        longs = readLongs(3);
        ints = readInts(3);
        total = readInt();
    }

    @Override
    public int getSize() {
        return 64;
    }

}
