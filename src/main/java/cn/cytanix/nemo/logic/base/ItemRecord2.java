/*
 * Decodes a 32-byte item record: a 64-bit id, an int split into a lock bit and a 31-bit quantity,
 * a slot int and two 64-bit times, read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * 物品记录 2
 */
public class ItemRecord2 extends StructReader {
    /**
     * 物品ID
     */
    public long itemId;
    /**
     * 锁定标记
     */
    public int locked; // 1 bits
    /**
     * 数量
     */
    public int quantity; // 31 bits
    /**
     * 槽位
     */
    public int slot;
    /**
     * 创建时间戳
     */
    public long createTime;
    /**
     * 更新时间戳
     */
    public long updateTime;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        itemId = readLong();

        // Bit 0 is the lock flag and bits 1 through 31 are the quantity, so the widths 1 + 31
        // cover the whole int.
        int packedNumber = readInt();
        locked = extractInt(packedNumber, 0, 1);
        quantity = extractInt(packedNumber, 1, 31);

        slot = readInt();
        createTime = readLong();
        updateTime = readLong();
    }
}
