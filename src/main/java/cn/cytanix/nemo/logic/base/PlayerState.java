/*
 * Decodes a 16-byte player state: a 64-bit user id followed by level and exp ints. getSize reports
 * the same 16 bytes that setData reads.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class PlayerState extends StructReader {
    /**
     * 玩家ID
     */
    public long userId;
    /**
     * 等级
     */
    public int level;
    /**
     * 经验值
     */
    public int exp;

    @Override
    public int getSize() {
        return 16;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        userId = readLong();
        level = readInt();
        exp = readInt();
    }
}
