/*
 * Decodes a 128-byte shop entry in setData: a start time, a 32-bit word of four fields, quota and
 * price, a second word of six fields, a run of plain ints and longs, and a 64-byte title. getMap
 * copies fifteen of these values into a CytanixMap, including bit fields from both words.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class ShopItemReply extends StructReader {

    public long startTime;

    // int
    public int kind;
    public int tier;
    public int mode;
    public int category;

    public int quota;
    public long price;

    // int
    public int stock;
    public int sold;
    public int limit;
    public int discount;
    public int minLevel;
    public int maxLevel;

    public int weight;
    public int rebate;
    public int tag;
    public long bonus;
    public long reward;
    public int hp;
    public int coin;
    public String title;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        startTime = readLong(); // 8
        // int
        {
            // Widths 1+7+8+16 fill the word, and category takes the 16 bits from bit 16.
            int flags = readInt(); // 4
            /*0*/this.kind = extractInt(flags, 0, 1);
            /*1*/this.tier = extractInt(flags, 1, 7);
            /*8*/this.mode = extractInt(flags, 8, 8);
            /*16*/this.category = extractInt(flags, 16, 16);
        }
        quota = readInt(); // 4
        price = readLong(); // 8

        // int
        {
            // Widths 16+2+2+2+8+2 again total 32, so stock can take 65536 distinct values while
            // sold, limit and discount have only four each.
            int flags = readInt(); // 4
            /*0*/this.stock = extractInt(flags, 0, 16);
            /*16*/this.sold = extractInt(flags, 16, 2);
            /*18*/this.limit = extractInt(flags, 18, 2);
            /*20*/this.discount = extractInt(flags, 20, 2);
            /*22*/this.minLevel = extractInt(flags, 22, 8);
            /*30*/this.maxLevel = extractInt(flags, 30, 2);
        }

        weight = readInt();
        rebate = readInt();
        tag = readInt();
        bonus = readLong(); // 8
        reward = readLong(); // 8
        hp = readInt();
        coin = readInt();
        // The title begins 64 bytes in, after the 8+4+4+8+4+4+4+4+8+8+4+4 bytes read before it.
        title = readString(64); // 64
    }

    @Override
    public CytanixMap getMap() {
        CytanixMap map = new CytanixMap();
        map.put(48, startTime);
        map.put(801, discount);
        map.put(669, category);
        map.put(1686, quota);
        map.put(2048, price);
        map.put(15, stock);
        map.put(1690, sold);
        map.put(678, limit);
        map.put(2819, rebate);
        map.put(1689, tag);
        map.put(55, bonus);
        map.put(56, reward);
        map.put(717, hp);
        map.put(807, coin);
        map.put(256, title);
        return map;
    }
}
