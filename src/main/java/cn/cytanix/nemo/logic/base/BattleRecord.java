/*
 * Decodes one battle record from a byte array into public fields, read in a fixed order: a 64-bit
 * battle id, one int split into eight bit fields, three ints, a 4-byte token, a 3-byte signature,
 * one flag byte, three stat ints, three more ints and an 8-byte replay block. The reads take no
 * offsets, so their order alone fixes where each field sits, and the whole layout spans 64 bytes.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * 战斗记录
 */
public class BattleRecord extends StructReader {
    /**
     * 战斗ID
     */
    public long battleId;
    /**
     * 是否胜利
     */
    public int isWin; // 1 bits
    /**
     * 轮次
     */
    public int round; // 3 bits
    /**
     * 阵营
     */
    public int side; // 3 bits
    /**
     * 结果
     */
    public int result; // 2 bits
    /**
     * 随机种子
     */
    public int seed; // 16 bits
    /**
     * 是否最终战斗
     */
    public int isFinal; // 1 bits
    /**
     * 是否投降
     */
    public int isSurrender; // 1 bits
    /**
     * 回合数
     */
    public int turns; // 5 bits
    /**
     * 攻击方ID
     */
    public int attackerId;
    /**
     * 防守方ID
     */
    public int defenderId;
    /**
     * 开始时间
     */
    public int startTime;
    /**
     * 令牌
     */
    public byte[] token; // 4字节
    /**
     * 签名
     */
    public byte[] signature; // 3字节
    /**
     * 标志位
     */
    public byte flag;
    /**
     * 属性数据
     */
    public int[] stats; // 3 int
    /**
     * 总伤害
     */
    public int damage;
    /**
     * 治疗量
     */
    public int heal;
    /**
     * 击杀数
     */
    public int kills;
    /**
     * 回放数据
     */
    public byte[] replay; // 8字节

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        battleId = readLong();

        // The eight widths 1+3+3+2+16+1+1+5 add up to 32, and each start bit equals the previous
        // start plus its width, so the fields tile the word with no gaps; seed, for example,
        // covers bits 9 through 24.
        int packedNumber = readInt();
        isWin = extractInt(packedNumber, 0, 1);
        round = extractInt(packedNumber, 1, 3);
        side = extractInt(packedNumber, 4, 3);
        result = extractInt(packedNumber, 7, 2);
        seed = extractInt(packedNumber, 9, 16);
        isFinal = extractInt(packedNumber, 25, 1);
        isSurrender = extractInt(packedNumber, 26, 1);
        turns = extractInt(packedNumber, 27, 5);

        attackerId = readInt();
        defenderId = readInt();
        startTime = readInt();
        // Token, signature and flag together take 4+3+1 = 8 bytes, so the stats ints start at
        // offset 32.
        token = readBytes(4);
        signature = readBytes(3);
        flag = readByte();

        stats = readInts(3);

        damage = readInt();
        heal = readInt();
        kills = readInt();
        // The replay block is a fixed 8 bytes at offset 56, which ends the record at byte 64.
        replay = readBytes(8);
    }
}
