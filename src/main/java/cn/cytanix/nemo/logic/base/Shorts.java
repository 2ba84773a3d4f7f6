/*
 * Decodes a stats record of 72 bytes: a 64-bit id, a short width, a second short split into 3-bit
 * and 13-bit indexes, then fifteen ints of stats from hp through score, read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * 短整型数据
 */
public class Shorts extends StructReader {
    /**
     * ID
     */
    public long id;
    /**
     * 宽度B
     */
    public short widthB;
    /**
     * 索引C
     */
    public short indexC; // 3 bits
    /**
     * 索引D
     */
    public short indexD; // 13 bits
    /**
     * HP
     */
    public int hp;
    /**
     * MP
     */
    public int mp;
    /**
     * 攻击力
     */
    public int attack;
    /**
     * 防御力
     */
    public int defense;
    /**
     * 敏捷
     */
    public int agility;
    /**
     * 智力
     */
    public int intellect;
    /**
     * 幸运
     */
    public int luck;
    /**
     * 暴击率
     */
    public int crit;
    /**
     * 闪避率
     */
    public int dodge;
    /**
     * 命中率
     */
    public int hit;
    /**
     * 速度
     */
    public int speed;
    /**
     * 经验值
     */
    public int exp;
    /**
     * 金币
     */
    public int gold;
    /**
     * 排名
     */
    public int rank;
    /**
     * 分数
     */
    public int score;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();
        // widthB is a plain 2-byte short at offset 8, read before the packed short.
        widthB = readShort();

        // The packed short is split by extractShort at bit 3: indexC takes bits 0-2 and indexD
        // takes bits 3-15, so 3 + 13 covers all 16 bits.
        short packedShort = readShort();
        indexC = extractShort(packedShort, 0, 3);
        indexD = extractShort(packedShort, 3, 13);

        // The two shorts bring the offset to 12, so the fifteen ints run from byte 12 to byte 72
        // in the order listed.
        hp = readInt();
        mp = readInt();
        attack = readInt();
        defense = readInt();
        agility = readInt();
        intellect = readInt();
        luck = readInt();
        crit = readInt();
        dodge = readInt();
        hit = readInt();
        speed = readInt();
        exp = readInt();
        gold = readInt();
        rank = readInt();
        score = readInt();
    }
}
