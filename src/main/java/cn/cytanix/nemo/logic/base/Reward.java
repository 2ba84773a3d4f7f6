/*
 * Decodes a reward: a 64-bit id and a kind int, then two shorts for amount and extra8, 16 bytes in
 * all.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class Reward extends StructReader {
    /**
     * 奖励ID
     */
    public long rewardId;
    /**
     * 奖励类型
     */
    public int kind;
    /**
     * 奖励数量
     */
    public int amount;
    /**
     * 扩展字段
     */
    public int extra8;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        rewardId = readLong();
        kind = readInt();
        // amount and extra8 are int fields, but each is filled from a 2-byte short read.
        amount = readShort();
        extra8 = readShort();
    }
}
