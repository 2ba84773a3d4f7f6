/*
 * Decodes a name record: a 64-bit user id, a packed int of two flags and a 30-bit field, a kind
 * int, two 64-bit times and three fixed-width strings. The whole record is 160 bytes.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * 名称记录
 */
public class NameRecord extends StructReader {
    /**
     * 用户ID
     */
    public long userId;
    /**
     * 标志B
     */
    public int flagB; // 1 bits
    /**
     * 标志C
     */
    public int flagC; // 1 bits
    /**
     * 保留D
     */
    public int bitsD; // 30 bits
    /**
     * 类型
     */
    public int kind;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 更新时间
     */
    public long updateTime;
    /**
     * 名字
     */
    public String firstName; // 19字节
    /**
     * 姓氏
     */
    public String lastName; // 12字节
    /**
     * 备注
     */
    public String remark; // 97字节

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        userId = readLong();

        // Widths 1+1+30 fill the 32-bit word, so bitsD starts at bit 2.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        flagC = extractInt(packedNumber, 1, 1);
        bitsD = extractInt(packedNumber, 2, 30);

        kind = readInt();
        createTime = readLong();
        updateTime = readLong();
        // The three strings use fixed byte widths of 19, 12 and 97, 128 bytes together, and start
        // 32 bytes in, so the record ends at byte 160.
        firstName = readString(19);
        lastName = readString(12);
        remark = readString(97);
    }
}
