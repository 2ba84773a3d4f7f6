/*
 * Decodes an account record from bytes. setData reads the fields in sequence after super.setData
 * has loaded the buffer. getMap exports four of those fields under integer keys.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class AccountRecord extends StructReader {

    public long accountNo;

    public int isLocked;

    public int isVip;

    public int state;

    public int code;

    public long balance;

    public int score;

    public int rank;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        accountNo = readLong();
        // The next word packs three fields, and the widths 1 + 1 + 30 fill all 32 bits.
        long flags = readInt();
        isLocked = extractInt(flags, 0, 1);
        isVip = extractInt(flags, 1, 1);
        state = extractInt(flags, 2, 30);
        code = readInt();
        balance = readLong();
        score = readInt();
        rank = readInt();
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public CytanixMap getMap() {
        // isLocked, isVip, state and code are not put into the map.
        CytanixMap map = new CytanixMap();
        map.put(48, accountNo);
        map.put(698, balance);
        map.put(1689, score);
        map.put(761, rank);
        return map;
    }

}
