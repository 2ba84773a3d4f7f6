/*
 * Decodes a 32-byte card record: a 64-bit card id, one int packed with nine bit fields, a count
 * int and two 64-bit times. The fields are filled in the order they are read, and each read picks
 * up where the previous one stopped.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class CardDetail extends StructReader {
    public long cardId;
    public int flagB;                // 1 bits
    public int flagC;                // 1 bits
    public int rarity;               // 4 bits
    public int grade;                // 7 bits
    public int locked;               // 1 bits
    public int element;              // 2 bits
    public int attack;               // 6 bits
    public int defense;              // 2 bits
    public int skill;                // 8 bits
    public int count;                // 4 bytes
    public long createTime;
    public long updateTime;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        cardId = readLong();

        // Starts 0,1,2,6,13,14,16,22,24 with widths 1,1,4,7,1,2,6,2,8: each start equals the
        // previous start plus its width, and the last field, skill, ends at bit 31, so all 32 bits
        // are used.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        flagC = extractInt(packedNumber, 1, 1);
        rarity = extractInt(packedNumber, 2, 4);
        grade = extractInt(packedNumber, 6, 7);
        locked = extractInt(packedNumber, 13, 1);
        element = extractInt(packedNumber, 14, 2);
        attack = extractInt(packedNumber, 16, 6);
        defense = extractInt(packedNumber, 22, 2);
        skill = extractInt(packedNumber, 24, 8);

        count = readInt();

        createTime = readLong();
        updateTime = readLong();
    }
}
