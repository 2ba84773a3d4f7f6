/*
 * Reads exactly 16 ints into ranks, the same layout that IdList and ScoreList read.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class RankList extends StructReader {
    public int[] ranks;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        ranks = readInts(16);
    }

    @Override
    public int getSize() {
        return 0;
    }

}
