/*
 * Decodes a pet list record in fixed order: a 64-bit id, an int split into 1-bit and 31-bit kinds,
 * two ints, a 4-byte key, four one-byte ByteFlags, a count, four longs, four ints, a 52-byte
 * block, a reserve int, a time and a 32-byte tail, 176 bytes in all.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * 宠物列表
 */
public class PetList extends StructReader {
    /**
     * 宠物ID
     */
    public long petId;
    /**
     * 种类B
     */
    public int kindB; // 1 bits
    /**
     * 种类C
     */
    public int kindC; // 31 bits
    /**
     * 种类D
     */
    public int kindD;
    /**
     * 种类E
     */
    public int kindE;
    /**
     * 密钥
     */
    public byte[] key; // 4字节
    /**
     * 槽位数据
     */
    public ByteFlags[] items; // 4 个，每个 1 字节
    /**
     * 槽位数据总计
     */
    public int itemCount;
    /**
     * ID引用
     */
    public long[] ids; // 4 long
    /**
     * 等级数据
     */
    public int[] levels; // 4 int
    /**
     * 数据B2
     */
    public byte[] data2; // 52字节
    /**
     * 保留字段
     */
    public int reserve;
    /**
     * 时间戳
     */
    public long time;
    /**
     * 尾部数据
     */
    public byte[] tail; // 32字节

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        petId = readLong();

        int packedNumber = readInt();
        kindB = extractInt(packedNumber, 0, 1);
        kindC = extractInt(packedNumber, 1, 31);

        kindD = readInt();
        kindE = readInt();
        key = readBytes(4);

        // Each slot gets its own ByteFlags fed exactly one byte, so the four slots take bytes 24
        // through 27 in array order.
        items = new ByteFlags[4];
        for (int i = 0; i < items.length; i++) {
            ByteFlags flags = new ByteFlags();
            flags.setData(readBytes(1));
            items[i] = flags;
        }
        // itemCount is read from the stream rather than counted from items, which has four
        // entries.
        itemCount = readInt();

        // The four ids run from offset 32 to 64, and the four levels follow from 64 to 80.
        ids = readLongs(4);

        levels = readInts(4);
        data2 = readBytes(52);

        reserve = readInt();

        time = readLong();
        // The 32-byte tail starts at offset 144, after the reserve int and the time.
        tail = readBytes(32);
    }
}
