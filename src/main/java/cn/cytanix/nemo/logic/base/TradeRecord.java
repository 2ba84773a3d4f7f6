/*
 * Decodes a trade: an order number, a packed word of four fields and two ints stored in long
 * fields. getMap exports five of these values under integer keys.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TradeRecord  extends StructReader  {

    public long orderNo;
    
    public int isBuy;
    
    public int isConfirmed;
    
    public int tradeType;

    public int amount;
    
    public long price;;
    
    public long fee;
    
    @Override
    public void setData(byte[] data) {
        super.setData(data);
        orderNo = readLong();
        // The widths are 1 + 1 + 3 + 27 = 32, and amount takes the 27 bits that start at offset 5.
        long bitvalue = readInt();;
        isBuy = extractInt(bitvalue, 0, 1);
        isConfirmed = extractInt(bitvalue, 1, 1);
        tradeType = extractInt(bitvalue, 2, 3);
        amount = extractInt(bitvalue, 5, 27);
        price = readInt();
        fee = readInt();
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public CytanixMap getMap() {
        // isBuy and isConfirmed are left out of the map.
        CytanixMap map = new CytanixMap();
        map.put(48,orderNo);
        map.put(805, amount);
        map.put(692, tradeType);
        map.put(1689, price);
        map.put(761, fee);
        return map;
    }

}
