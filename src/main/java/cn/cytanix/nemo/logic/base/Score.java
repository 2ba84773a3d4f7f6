package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * Win, loss and draw counts plus rank, followed by an 8-byte update time.
 */
public class  Score extends StructReader {
    /**
     * 胜利次数
     */
    public int winCount;
    /**
     * 失败次数
     */
    public int loseCount;
    /**
     * 平局次数
     */
    public int drawCount;
    /**
     * 排名
     */
    public int rank;
    /**
     * 更新时间戳
     */
    public long updateTime;

    @Override
    public int getSize() {
        // The reads in setData cover four ints and one long, 24 bytes.
        return 24;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        winCount = readInt();
        loseCount = readInt();
        drawCount = readInt();
        rank = readInt();
        updateTime = readLong();
    }
}
